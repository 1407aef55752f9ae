/*
 * Keeps a bounded first-in-first-out list: add drops the oldest head element before appending once
 * size reaches mMaxSize, and setMaxSize trims heads to shrink it.
 */
package com.evtevia.thread_lib.data_structure;

import java.util.LinkedList;

/**
 * 带有最大容量限制的List (元素少于等于容量时, 存储为LinkedList)
 *
 * <p>
 *     方法不保证多线程安全
 **/
public class MaxSizeList<T> extends LinkedList<T> {

    //保存最大容量值
    public int mMaxSize = 0;

    public MaxSizeList(int maxSize) {
        super();
        // Clamped to at least 1, so a list built with 0 or -5 still keeps the latest element.
        mMaxSize = Math.max(maxSize, 1);
    }

    //直接添加到末尾, 如果超过容量则清空第一个元素
    public synchronized boolean add(T t) {
        if (this.size() >= mMaxSize) {
            pollFirst();
        }
        return super.add(t);
    }

    //显式改变允许列表存储的最大的容量
    public synchronized void setMaxSize(int maxSize) {
        if (maxSize < 0)
            return;
            /*** 原有容量>当前容量时, 抛弃前面部分元素 ***/
        else {
            int oldSize = this.size();
            // Runs oldSize - maxSize times; e.g. 5 elements cut to 2 drop the 3 oldest.
            for (int i = oldSize; i > maxSize; i--) {
                pollFirst();
            }
            mMaxSize = maxSize;
        }
    }

    public synchronized boolean remove(Object t) {
        return super.remove(t);
    }

    public synchronized int size() {
        return super.size();
    }
}
