/*
 * Adds running statistics to the bounded list in one of two modes. With mMaxSize equal to
 * Integer.MAX_VALUE nothing is stored: add only updates mTotalCount, mSum, mMaxValue and
 * mGreaterThanThresholdCount, and size() reports mTotalCount. Otherwise values are kept in the
 * window and mSum follows it as old values are evicted, while mMaxValue and
 * mGreaterThanThresholdCount keep counting every value ever added.
 */
package com.evtevia.thread_lib.data_structure;

import com.evtevia.thread_lib.utils.XYThreadUtils;

/**
 * 在{@link MaxSizeList}基础上提供额外的统计功能
 */
public class StatMaxSizeList<T extends Number> extends MaxSizeList<T>{

    public volatile long mSum = 0;
    //统计用的阈值
    public int mThreshold = 0;
    /** 仅当{@link MaxSizeList#mMaxSize} = {@link Integer#MAX_VALUE}才使用 */
    public volatile int mGreaterThanThresholdCount = 0;

    public volatile int mMaxValue = 0;

    /** 仅当{@link MaxSizeList#mMaxSize} = {@link Integer#MAX_VALUE}才使用 */
    public volatile int mTotalCount = 0;


    public StatMaxSizeList(int maxSize, int threshold) {
        super(maxSize);
        mThreshold = threshold;
    }

    @Override
    public synchronized boolean add(T t) {
        int i = t.intValue();
        if (mMaxSize == Integer.MAX_VALUE) {
            ++mTotalCount;
            mSum += i;
            if (i > mMaxValue) {
                mMaxValue = i;
            }
            if (i >= mThreshold) {
                ++mGreaterThanThresholdCount;
            }
            return true;
        } else {
            if (this.size() >= mMaxSize) {
                // Evicts here rather than in MaxSizeList.add so the dropped value can be
                // subtracted from mSum; super.add then finds room and evicts nothing more.
                T lastVal = pollFirst();
                if (lastVal != null) {
                    mSum -= lastVal.longValue();
                }
            }
            mSum += i;
            if (i > mMaxValue) {
                mMaxValue = i;
            }
            if (i >= mThreshold) {
                ++mGreaterThanThresholdCount;
            }
            return super.add(t);
        }
    }

    @Override
    public synchronized int size() {
        if (mMaxSize == Integer.MAX_VALUE) {
            return mTotalCount;
        } else {
            return super.size();
        }
    }

    public int averageValue() {
        int s = size();
        // Integer division of the sum by the live count; e.g. sum 10 over 3 values gives 3, and an
        // empty list gives 0.
        return s == 0 ? 0 : (int) (mSum / s);
    }

    public Float getGreaterThanThresholdRatio() {
        int count = getSizeGreaterThanThreshold();
        final int s = size();
        Float ratio = 0F;
        if (count == 0 || s == 0) {
            return ratio;
        } else {
            // Counted values over size as a float, e.g. 3 of 8 gives 0.375, before it is passed to
            // XYThreadUtils.floatWithTwoDecimal.
            ratio = count * 1F / s;
            ratio = XYThreadUtils.floatWithTwoDecimal(ratio);
        }
        return ratio;
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    /** 仅当{@link MaxSizeList#mMaxSize} = {@link Integer#MAX_VALUE}才使用 */
    public int getTotalCount() {
        return mTotalCount;
    }

    public Long getSum() {
        return mSum;
    }

    public synchronized int getSizeGreaterThanThreshold() {
        if (mMaxSize == Integer.MAX_VALUE) {
            return mGreaterThanThresholdCount;
        } else {
            try {
                int count = 0;
                // In window mode the count is recomputed from the stored values, so unlike
                // mGreaterThanThresholdCount it leaves out evicted ones; values equal to
                // mThreshold count too.
                for (T t : this) {
                    if (t.longValue() >= mThreshold) {
                        ++count;
                    }
                }
                return count;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    @Override
    public String toString() {
        return "StatMaxSizeList{" +
                "mSum=" + mSum +
                ", mThreshold=" + mThreshold +
                ", mGreaterThanThresholdCount=" + mGreaterThanThresholdCount +
                ", mMaxValue=" + mMaxValue +
                ", mTotalCount=" + mTotalCount +
                ", mMaxSize=" + mMaxSize +
                '}';
    }
}
