/*
 * Exposes a queue's count of accepted tasks and its peak queued-task count.
 */
package com.evtevia.thread_lib.data_structure

interface IBlockingQueue {
    fun getTotalTaskNum(): Int
    fun getLargestTaskNum(): Int
}
