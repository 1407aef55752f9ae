/*
 * Gives subclasses an atomic counter changed through increase, decrease and set, and the copy
 * constructor starts a new counter at the source's current value. Subclasses supply equals and
 * getKey, and mergeItem returns this unless it is overridden.
 */
package com.evtevia.thread_lib.monitor;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseItem<T extends BaseItem<T>> implements Comparable<T> {
    private transient AtomicInteger mCount;

    public BaseItem() {
        mCount = new AtomicInteger(0);
    }

    public BaseItem(BaseItem item) {
        mCount = new AtomicInteger(item.mCount.get());
    }

    public int increaseCount() {
        return mCount.incrementAndGet();
    }

    public int decreaseCount() {
        return mCount.decrementAndGet();
    }

    public int getCount() {
        return mCount.get();
    }

    public void setCount(int count) {
        mCount.set(count);
    }

    /**
     * Throws unless overridden, so a subclass must define its own hashCode before it is hashed.
     */
    public int hashCode() {
        throw new UnsupportedOperationException("BaseItem的子类必须实现hashCode方法");
    }

    public abstract boolean equals(Object obj);

    public abstract String getKey();

    /**
     * 合并两个BaseItem对象，默认返回自身
     *
     * @param oldItem
     * @return
     */
    public T mergeItem(T oldItem) {
        return (T) this;
    }
}
