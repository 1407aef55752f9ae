/*
 * Keeps the largest mMaxSize BaseItem elements in ascending order, so index 0 holds the smallest
 * and is the one evicted when an insert overflows the cap. Alongside the list, mMap indexes items
 * by getKey() for constant-time lookups and, when duplicates are allowed, records through the
 * item's count how many list entries share that key. add(T), remove(Object) and remove(int) change
 * the list and mMap together, and positional and bulk inserts are blocked. Evicted items can be
 * parked in mRemovedItemMap and merged into a later item with the same key.
 */
package com.evtevia.thread_lib.data_structure;

import com.evtevia.thread_lib.monitor.BaseItem;
import com.evtevia.utils.adapter.XYUtilsCenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * 带最大容量的有序队列（优先队列），且带有缓存被移除元素的功能。
 *
 * 当{@link MaxSizeSortedList#mCanHaveDuplicateItem} = false时，使用map.contains来判断元素是否在队列中，移除时直接从map中删除；
 * 当{@link MaxSizeSortedList#mCanHaveDuplicateItem} = true时，使用item的count来判断，count减到0时才从map中删除。
 *
 * <p>如果需要缓存被移除的元素，需要设置{@link MaxSizeSortedList#mCacheRemovedItem} = true;同时{@link MaxSizeSortedList#mMaxCacheNumForRemovedItem}
 * 需要设置一个> 0的值;
 *
 */
public class MaxSizeSortedList<T extends BaseItem<T>> extends ArrayList<T> {

    //最大容量
    private int mMaxSize = 0;
    //允许队列中存在同一个元素吗？
    private boolean mCanHaveDuplicateItem = false;
    //当元素从队列中移除了之后，是否进行合并缓存！
    private boolean mCacheRemovedItem = false;
    /**
     * Upper bound on mRemovedItemMap entries; with the default 0 nothing is cached even when
     * mCacheRemovedItem is true.
     */
    private int mMaxCacheNumForRemovedItem = 0;

    //保存索引
    //为了快速判断某个元素是否在list当中，维护一个hashmap来保存key对应的元素，元素内记录出现的次数
    private HashMap<String, T> mMap = new HashMap<>();
    //缓存已经存在队列中被移除了的元素
    public HashMap<String, T> mRemovedItemMap = new HashMap<>();

    public MaxSizeSortedList() {
        this(Integer.MAX_VALUE);
    }

    public MaxSizeSortedList(int maxSize) {
        this(maxSize, false, false, 0);
    }

    public MaxSizeSortedList(int maxSize, boolean canHaveDuplicateItem) {
        this(maxSize, canHaveDuplicateItem, false, 0);
    }

    public MaxSizeSortedList(int maxSize, boolean canHaveDuplicateItem, boolean cacheRemovedItem, int maxCacheNumForRemovedItem) {
        super();
        mMaxSize = maxSize;
        mCanHaveDuplicateItem = canHaveDuplicateItem;
        mCacheRemovedItem = cacheRemovedItem;
        mMaxCacheNumForRemovedItem = maxCacheNumForRemovedItem;
    }

    /**
     * Checks capacity only, not duplicate keys, and changes nothing: false for a non-positive cap,
     * true while there is room, and when full true only for an item strictly greater than the
     * smallest at index 0.
     */
    boolean canAddNewItem(T item) {
        if (mMaxSize <= 0) {
            return false;
        }
        if (size() < mMaxSize) {
            //未满的情况下直接添加;
            return true;
        } else {
            //已满即判断元素大小；如果大于当前数组中的第一个元素就添加；(因为array是有序数组)
            if (item.compareTo(get(0)) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blocked so callers cannot place an element at an arbitrary index, which would break the
     * ascending order and skip the mMap bookkeeping.
     */
    @Override
    public void add(int index, T element) {
        throw new UnsupportedOperationException("add(int index, T element)方法");
    }

    /**
     * Blocked because bulk inserts would bypass the per-item ordering and indexing done in add(T).
     */
    @Override
    public boolean addAll(Collection<? extends T> c) {
        throw new UnsupportedOperationException("不支持addAll()方法");
    }

    //按顺序插入, 如果超过容量则抛弃最小的元素，保留最大的
    //只要不捕获异常，添加失败就返回false
    public synchronized boolean add(T item) {
        // Any Throwable, for example from compareTo or mergeItem, is printed and turned into a
        // false result.
        try {
            if (mMaxSize <= 0) {
                return false;
            }
            int size = size();
            // An empty list skips the search and eviction: the item is counted once, indexed in
            // mMap and appended.
            if (size == 0) {
                item.increaseCount();
                mMap.put(item.getKey(), item);
                return super.add(item);
            } else {
                //如果队列满了，并且item比最小的元素还小，则不添加至队列(此时添加，最后也会被移除)
                if (size >= mMaxSize && item.compareTo(get(0)) <= 0) {
                    return false;
                }
                // A key already present means refusal unless duplicates are allowed; then the
                // existing entry keeps its place in mMap and only its count rises, while the new
                // item is still inserted into the list.
                BaseItem exist = mMap.get(item.getKey());
                if (exist != null) {
                    //如果允许重复的话，使用count；否则，使用contains()判断；
                    if (!mCanHaveDuplicateItem) {
                        return false;
                    }
                }
                if (mCacheRemovedItem) {
                    //如果之前已经存在于队列中（曾经添加过，但是已经被移除了的），直接继承之前的属性
                    BaseItem removed = mRemovedItemMap.get(item.getKey());
                    if (removed != null) {
                        // The merged item returned replaces the incoming one and is what gets
                        // inserted; its cache entry is dropped so it is inherited only once.
                        item = item.mergeItem((T) removed);
                        mRemovedItemMap.remove(item.getKey());
                    }
                }
                // Searches the list as it was before insertion, using the size captured above.
                int pos = findPosition(item, 0, size - 1);
                if (pos < 0 || pos > size()) {
                    return false;
                }
                if (exist != null) {
                    exist.increaseCount();
                } else {
                    item.increaseCount();
                    mMap.put(item.getKey(), item);
                }
                super.add(pos, item);
                // size is the count before insertion, so size >= mMaxSize means the list now holds
                // one element too many; remove(0) drops the smallest and updates mMap through the
                // override below.
                if (size >= mMaxSize) {
                    T t = remove(0);
                    // The evicted item is cached only while the cache is below
                    // mMaxCacheNumForRemovedItem; later evictions are just dropped.
                    if (mCacheRemovedItem && mRemovedItemMap.size() < mMaxCacheNumForRemovedItem) {
                        mRemovedItemMap.put(t.getKey(), t);
                    }
                }
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除并重新添加一次传入的item
     * @param item
     */
    public synchronized void removeAndAdd(T item) {
        // Moves an item whose compareTo value has changed to its new sorted position; with
        // duplicates off, remove clears its map entry first so add does not refuse it as already
        // present.
        remove(item);
        add(item);
    }

    /**
     * Binary search for the insert index within [l, r], placing an equal element just after the
     * matching one. E.g. over [1,3,5] inserting 4: mid 1 (3) goes right to [2,2], mid 2 (5) goes
     * left to [2,1], and r < l returns 2; inserting 3 hits mid 1 and returns 2.
     */
    private int findPosition(T s, int l, int r) {
        if (r < l) {
            return l;
        }
        int mid = (l + r) / 2;
        int compare = s.compareTo(get(mid));
        if (compare < 0) {
            return findPosition(s, l, mid - 1);
        } else if (compare > 0) {
            return findPosition(s, mid + 1, r);
        } else {
            return mid + 1;
        }
    }

    /**
     * mMap is adjusted by getKey() whereas super.remove matches by equals; with duplicates allowed
     * the key stays indexed until its count reaches zero.
     */
    public synchronized boolean remove(Object t) {
        if (t instanceof BaseItem) {
            BaseItem bt = mMap.get(((BaseItem) t).getKey());
            if (bt != null) {
                if (!mCanHaveDuplicateItem) {
                    mMap.remove(((BaseItem) t).getKey());
                } else {
                    if (bt.decreaseCount() <= 0) {
                        mMap.remove(((BaseItem) t).getKey());
                    }
                }
            }
        }
        return super.remove(t);
    }

    /**
     * Returns null for an out-of-range index instead of throwing; otherwise the key's map entry is
     * dropped or its count lowered before the list removal.
     */
    public synchronized T remove(int index) {
        if (index < 0 || index >= size()) {
            return null;
        }
        BaseItem bt = (BaseItem) get(index); //临时变量
        BaseItem t = mMap.get(bt.getKey());
        if (!mCanHaveDuplicateItem) {
            mMap.remove(t.getKey());
        } else {
            if (t != null && t.decreaseCount() <= 0) {
                mMap.remove(t.getKey());
            }
        }
        return super.remove(index);
    }

    /**
     * super.clone copies every field, map references included, so both maps are cloned to give the
     * copy its own index and cache; the items themselves stay shared because HashMap.clone is
     * shallow, and so do their counts.
     */
    @Override
    public synchronized MaxSizeSortedList<T> clone() {
        MaxSizeSortedList clone = (MaxSizeSortedList) super.clone();
        clone.mMap = (HashMap<String, T>) mMap.clone();
        clone.mRemovedItemMap = (HashMap<String, T>) mRemovedItemMap.clone();
        clone.mMaxSize = mMaxSize;
        clone.mCacheRemovedItem = mCacheRemovedItem;
        clone.mMaxCacheNumForRemovedItem = mMaxCacheNumForRemovedItem;
        clone.mOpenDebug = mOpenDebug;
        return clone;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        throw new UnsupportedOperationException("不支持addAll()方法");
    }

    /**
     * Negative values are ignored and 0 empties the list. Shrinking drops elements from index 0,
     * so e.g. [1,4,7,9] cut to 2 keeps [7,9]; these go through remove(int) and are not put in the
     * removed-item cache.
     */
    public synchronized void setMaxSize(int maxSize) {
        if (maxSize < 0) {
            return;
        } else if (maxSize == 0) {
            clear();
            mMaxSize = 0;
        } else {
            int oldSize = size();
            //原有容量<=现有容量，直接设置最大容量
            if (oldSize <= maxSize) {
                mMaxSize = maxSize;
                return;
            } else {
                //否则将抛弃多出容量的元素（保留最大的元素）
                for (int i = oldSize; i > maxSize; i--) {
                    remove(0);
                }
                mMaxSize = maxSize;
            }
        }
    }

    @Override
    public synchronized int size() {
        return super.size();
    }

    /**
     * Resets the index together with the list; mRemovedItemMap is left as is, so cached items can
     * still be merged into later adds.
     */
    public void clear() {
        super.clear();
        mMap.clear();
    }

    /**
     * Membership is answered from mMap by key, not by scanning the list with equals.
     */
    public boolean containsItem(T item) {
        boolean isContains = false;
        isContains = mMap.containsKey(item.getKey());
        return isContains;
    }

    public boolean containsKey(String key) {
        boolean isContains = false;
        isContains = mMap.containsKey(key);
        return isContains;
    }

    /**
     * Returns the instance stored when the key was first indexed, which with duplicates is the one
     * carrying the count.
     */
    public T get(String key) {
        return mMap.get(key);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MaxSizeSortedList: [ ");
        final int N = size();
        int i = 0;
        for (T t : this) {
            builder.append(t.toString());
            if (i < N - 1) {
                builder.append(", ");
            }
            i++;
        }
        builder.append(" ]\n");
        return builder.toString();
    }

    boolean mOpenDebug = false;
    /**
     * Prints only when XYUtilsCenter.isDebug is set, writing the list in order and then each mMap
     * key with its item and count to standard output.
     */
    public void printList() {
        if (!XYUtilsCenter.isDebug) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("------------------------------------ MaxSizeSortedList ------------------------------------\n");
        builder.append("list.size = " + size());
        builder.append("\nmap.size = " + mMap.size());
        builder.append("\nlist: [ ");
        final int list_l = size();
        int i = 0;
        for (T t : this) {
            builder.append(t.toString());
            if (i < list_l - 1) {
                builder.append(", ");
            }
            i++;
        }
        builder.append(" ]\nmap: [ ");
        final int map_l = mMap.size();
        i = 0;
        for (String s : mMap.keySet()) {
            builder.append("key-" + s + ":vaule-" + mMap.get(s) + ":count-" + mMap.get(s).getCount());
            if (i < map_l - 1) {
                builder.append(", ");
            }
            i++;
        }
        builder.append(" ]\n-----------------------------------------------------------------------------------------\n");
        System.out.println(builder.toString());
    }

}
