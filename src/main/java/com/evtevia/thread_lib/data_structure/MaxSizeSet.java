/*
 * Caps a HashSet at mMaxSize elements: add refuses once full instead of evicting anything, and
 * addAll feeds each element through add so the cap also holds for bulk inserts.
 */
package com.evtevia.thread_lib.data_structure;

import java.util.Collection;
import java.util.HashSet;

/**
 * 带有最大容量限制的Set
 *
 * <p>
 *     方法不保证多线程安全
 **/
public class MaxSizeSet<T> extends HashSet<T> {

    int mMaxSize;

    public MaxSizeSet(int maxSize) {
        mMaxSize = maxSize;
    }

    //直接添加, 如果超过容量则直接返回失败
    public synchronized boolean add(T t) {
        // The cap check runs before the HashSet check, so a full set returns false even for an
        // element it already holds.
        if (this.size() >= mMaxSize) {
            return false;
        }
        return super.add(t);
    }

    @Override
    public synchronized boolean addAll(Collection<? extends T> collection) {
        boolean changed = false;
        for(T t : collection) {
            if(add(t)) {
                changed |= true;
            }
        }
        return changed;
    }

    public synchronized boolean remove(Object t) {
        return super.remove(t);
    }

    public synchronized boolean removeAll(Collection<?> c) {
        return super.removeAll(c);
    }

    public synchronized int size() {
        return super.size();
    }
}
