package com.evtevia.thread_lib.data_structure;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

/**
 * 带有最大容量限制的List (元素少于等于容量时, 存储为LinkedList)
 *
 * <p>
 *        方法不保证多线程安全
 **/
@kotlin.Deprecated(message = "使用LruMap代替")
public class MapMaxSizeList<K, V> {

    //保存最大容量值
    int mMaxSize = 0;


    LinkedList<V> mLinkedList = new LinkedList<>();
    HashMap<K, V> mItemMap = new HashMap<>();
    HashMap<V, K> mReverseItemMap = new HashMap<>();


    public MapMaxSizeList(int maxSize) {
        mMaxSize = maxSize;
    }

    /**
     * Once size reaches mMaxSize the oldest value is evicted before appending, so the newest
     * values are kept.
     */
    public synchronized void add(K key, V value) {
        if (this.size() >= mMaxSize) {
            pollFirst();
        }

        mLinkedList.add(value);
        mItemMap.put(key, value);
        mReverseItemMap.put(value, key);
    }

    /**
     * Removes the oldest value, then the key that maps to it (found through the reverse map) if that
     * key still maps to this value. On an
     * empty list v is null and no key is removed from mItemMap.
     */
    public void pollFirst() {
        V v = mLinkedList.pollFirst();
        K k = mReverseItemMap.get(v);
        mReverseItemMap.remove(v);
        if (k != null && Objects.equals(mItemMap.get(k), v)) {
            mItemMap.remove(k);
        }
    }

    //显式改变允许列表存储的最大的容量
    public synchronized void setMaxSize(int maxSize) {
        if (maxSize < 0)
            return;
            /*** 原有容量>当前容量时, 抛弃前面部分元素 ***/
        else {
            int oldSize = this.size();
            // Drops oldSize - maxSize of the oldest values; for example, holding 5 with maxSize 3
            // removes two.
            for (int i = oldSize; i > maxSize; i--) {
                pollFirst();
            }
            mMaxSize = maxSize;
        }
    }

    public synchronized int size() {
        return mLinkedList.size();
    }
}
