/*
 * Keeps Comparable values in ascending order by placing each add at the index findPosition picks;
 * positional add, set and addAll are blocked so nothing can be stored out of order. Removals, get
 * and size are synchronized on the list like add.
 */
package com.evtevia.thread_lib.data_structure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;

/**
 * 有序ArrayList
 *
 * <p>
 *     方法不保证多线程安全
 *
 * 可以让数组中的数升序排列；
 *
 **/
public class SortedArrayList<T extends Comparable<T>> extends ArrayList<T> {

    /**
     * Blocked so no value can be placed at an arbitrary index; add(T) chooses the index itself.
     */
    @Override
    public void add(int index, T element) {
        throw new UnsupportedOperationException("add(int index, T element)方法");
    }
    @Override
    public boolean addAll(Collection<? extends T> c) {
        throw new UnsupportedOperationException("不支持addAll()方法");
    }

    //按顺序插入到合适的位置
    public synchronized boolean add(T t) {
        try {
            // An empty list takes the value as is, without a search.
            if (isEmpty())
                return super.add(t);
            int pos = findPosition(t, 0, size() - 1);
            if (pos < 0 || pos > size()) {
                return false;
            }
            super.add(pos, t);
            return true;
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
        // Re-sorts an item whose compareTo value changed by taking it out and inserting it again
        // at its new position.
        remove(item);
        add(item);
    }

    /**
     * Cuts the search short at the edges before halving: smaller than get(l) goes at l, equal to
     * get(l) goes right after it, and not below get(r) goes after r. E.g. over [1,3,5,7]: 0 gives
     * 0, 8 gives 4, and 4 goes right at mid 1 and then returns 2 because it is below get(2)=5.
     */
    private int findPosition(T s, int l, int r) {
        if (size() == 0) {
            return 0;
        }
        if (s.compareTo(get(l)) >= 0) {
            if (s.compareTo(get(l)) == 0) {
                return l + 1;
            }
            if (s.compareTo(get(r)) >= 0) {
                return r + 1;
            }
            if (l >= r) {
                if (s.compareTo(get(l)) < 0) {
                    return l;
                } else {
                    return l + 1;
                }
            }
        } else {
            return l;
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

    public synchronized boolean remove(Object t) {
        return super.remove(t);
    }

    /**
     * Returns null for an out-of-range index rather than throwing.
     */
    public synchronized T remove(int index) {
        if (index < 0 || index >= size()) {
            return null;
        }
        return super.remove(index);
    }

    @Override
    public synchronized SortedArrayList<T> clone() {
        return (SortedArrayList<T>) super.clone();
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        throw new UnsupportedOperationException("不支持addAll()方法");
    }

    @Override
    public synchronized int size() {
        return super.size();
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }

    @Override
    protected synchronized void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public synchronized boolean removeAll(Collection<?> c) {
        return super.removeAll(c);
    }

    @Override
    public synchronized boolean removeIf(Predicate<? super T> filter) {
        return super.removeIf(filter);
    }


    @Override
    public synchronized T get(int index) {
        return super.get(index);
    }

    /**
     * Blocked because replacing a value in place could put it out of order.
     */
    @Override
    public synchronized T set(int index, T element) {
        throw new UnsupportedOperationException("不支持set(int index, T element)方法");
    }


    @Override
    public synchronized String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("XhsSortedList: [ ");
        final int N = size();
        int i = 0;
        for (T t : this) {
            builder.append(t.toString());
            if (i < N - 1) {
                builder.append(", ");
            }
            i ++;
        }
        builder.append(" ]\n");
        return builder.toString();
    }

}
