/*
 * Keeps elements in priority order but refuses new ones once the count reaches maxSize. It tracks
 * the peak count and the number of accepted elements for IBlockingQueue. Each accepted element is
 * handed to taskEnqueueCallback after it is inserted, and external clear calls do nothing.
 */
package com.evtevia.thread_lib.data_structure

import com.evtevia.utils.async.LightExecutor
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class BoundedPriorityBlockingQueue<T>(maxQueueSize: Int, val taskEnqueueCallback: (T) -> Unit) :
    PriorityBlockingQueue<T>(),
    IBlockingQueue {

    var largestSize: AtomicInteger = AtomicInteger(0)
    var totalSize: AtomicInteger = AtomicInteger(0)

    /**
     * The setter silently drops values of 10 or less, so maxSize = 8 keeps the previous limit; the
     * constructor value skips this check.
     */
    var maxSize: Int = maxQueueSize
        set(value) {
            //必须大于10
            if (value <= 10) {
                return
            }
            field = value
        }

    override val size: Int
        get() = super.size

    override fun poll(): T? {
        if (LightExecutor.configFlag >= 10000 && size < 0) {
            return null
        }
        return super.poll()
    }

    override fun poll(timeout: Long, unit: TimeUnit?): T? {
        if (LightExecutor.configFlag >= 10000 && size < 0) {
            return null
        }
        return super.poll(timeout, unit)
    }

    override fun take(): T? {
        if (LightExecutor.configFlag >= 10000 && size < 0) {
            return null
        }
        return super.take()
    }

    // 忽略外部的清空请求
    override fun clear() {

    }

    override fun offer(e: T): Boolean {
        if (LightExecutor.configFlag >= 10000 && size < 0) {
            super.clear()
        }
        var result = false
        try {
            // The size check and the insertion share one lock, so two concurrent offers at maxSize
            // - 1 cannot both get in.
            synchronized(this) {
                if (size < maxSize) {
                    result = super.offer(e)
                }
            }
            if (result) {
                val currentSize = size
                var largestSize = largestSize.get()
                // Raises largestSize only if this call saw a bigger size: with size 5 and stored 3
                // it stores 5, but if another thread stored 6 first, the reload ends the loop.
                while (currentSize > largestSize && !this.largestSize.compareAndSet(largestSize, currentSize)) {
                    largestSize = this.largestSize.get()
                }
                totalSize.incrementAndGet()
                taskEnqueueCallback(e)
            }

        } catch (e: Exception) {
            // Failures are only printed; if the callback throws after a successful insert, true is
            // still returned.
            e.printStackTrace()
        }
        return result
    }

    override fun offer(e: T, timeout: Long, unit: TimeUnit?): Boolean {
        throw UnsupportedOperationException("不支持直接调用三参数的offer方法")
    }

    override fun getTotalTaskNum(): Int = totalSize.get()

    override fun getLargestTaskNum(): Int = largestSize.get()
}
