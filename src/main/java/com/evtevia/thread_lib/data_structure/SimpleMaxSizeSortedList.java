/*
 * Keeps the largest mMaxSize Comparable values in ascending order, so index 0 holds the smallest
 * and is dropped when an insert overflows the cap. mSize is a separate counter that size()
 * reports; add(T) raises it and the overridden remove, clear and setMaxSize reset it, while
 * add(int, T) inserts without touching it, which is why add(T) adjusts it itself afterwards.
 */
package com.evtevia.thread_lib.data_structure;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 简单的,基于ArrayList的有序集合  最大容量。拿第 0 个元素进行比较。如果新插入的元素比第0个元素要大，则插入后，并把第 0 个元素移除。
 *
 * 在某个长时间段内，取最大的几个值；
 *
 * 方法、变量不保证多线程安全
 *
 */
public class SimpleMaxSizeSortedList<T extends Comparable<T>> extends ArrayList<T> {

    /**
     * mSize follows the backing list: add(T) and setMaxSize set it, and remove and clear bring it
     * back to the backing list's size.
     */
    private int mSize = 0;
    //最大容量
    private int mMaxSize;

    public SimpleMaxSizeSortedList(int maxSize) {
        mMaxSize = maxSize;
    }

    boolean canAddNewItem(T item) {
        if (mMaxSize == 0) {
            return false;
        }
        if (mSize == 0 || mSize < mMaxSize) {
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

    @Override
    public synchronized boolean add(T t) {
        try {
            if (mMaxSize == 0) {
                return false;
            }
            // First element: counted and appended with no comparison.
            if (mSize == 0) {
                mSize = mSize + 1;
                return super.add(t);
            }
            //如果队列满了，并且item比最小的元素还小，则不添加至队列(此时添加，最后也会被移除)
            if (mSize >= mMaxSize && t.compareTo(get(0)) <= 0) {
                return false;
            }
            //如果t大于等于数组尾部元素，直接添加到末尾
            if (t.compareTo(get(mSize - 1)) >= 0) {
                add(mSize, t);
            } else { //否则插入到中间
                int pos = findPosition(t, 0, mSize - 1);
                add(pos, t);
            }

            // mSize still holds the pre-insert count here. If the list was full it now has one
            // extra, and remove(0) drops the smallest and resets mSize from the backing list;
            // otherwise the counter grows by one.
            if (mSize >= mMaxSize) {
                remove(0);
            } else {
                  mSize = mSize + 1;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return true;
    }


    /**
     * Binary search for the insert index; once the range narrows to one slot or crosses, it
     * compares against get(l). E.g. over [2,4,6,8] inserting 5: mid 1 goes right to [2,3], mid 2
     * goes left to [2,1], and get(2)=6 > 5 gives 2.
     */
    private int findPosition(T s, int l, int r) {
        if (mSize == 0) {
            return 0;
        }
        if (l >= r) {
            if (s.compareTo(get(l)) < 0) {
                return l;
            } else {
                return l + 1;
            }
        }
        int mid = (l + r) / 2;
        int compare = s.compareTo(get(mid));
        if (compare > 0) {
            return findPosition(s, mid + 1, r);
        } else if (compare < 0) {
            return findPosition(s, l, mid - 1);
        } else {
            return mid + 1;
        }
    }

    @Override
    public synchronized boolean remove(Object t) {
        boolean removed = super.remove(t);
        mSize = super.size();
        return removed;
    }

    @Override
    public synchronized T remove(int index) {
        T removed = super.remove(index);
        mSize = super.size();
        return removed;
    }

    @Override
    public synchronized void clear() {
        super.clear();
        mSize = 0;
    }

    /**
     * Passes straight to ArrayList without updating mSize; add(T) relies on this and fixes mSize
     * afterwards.
     */
    @Override
    public void add(int index, T element) {
        super.add(index, element);
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        throw new UnsupportedOperationException("不支持addAll()方法");
    }

    @Override
    public synchronized Object clone() {
        return super.clone();
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        throw new UnsupportedOperationException("不支持addAll()方法");
    }

    /**
     * Shrinking drops from index 0, keeping the largest; e.g. 5 values cut to 2 remove the three
     * smallest.
     */
    public synchronized void setMaxSize(int maxSize) {
        if (maxSize < 0) {
            return;
        } else if (maxSize == 0) {
            clear();
            mSize = 0;
            mMaxSize = 0;
        } else {
            int oldSize = mSize;
            //原有容量<=现有容量，直接设置最大容量
            if (oldSize <= maxSize) {
                mMaxSize = maxSize;
                return;
            } else {
                //否则将抛弃多出容量的元素（保留最大的元素）
                for (int i = oldSize; i > maxSize; i--) {
                    remove(0);
                }
                mSize = maxSize;
                mMaxSize = maxSize;
            }
        }
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[ ");
        int i = 0;
        final int N = size();
        for (T t : this) {
            builder.append(t.toString());
            if (i != (N - 1)) {
                builder.append(", ");
            }
            i++;
        }

        builder.append(" ]");
        return builder.toString();
    }


    /**
     * Reports the counter mSize rather than the backing list's own count.
     */
    @Override
    public synchronized int size() {
        return mSize;
    }


}
