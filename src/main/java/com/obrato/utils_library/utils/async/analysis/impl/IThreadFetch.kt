package com.obrato.utils_library.utils.async.analysis.impl

import android.content.Context

/**
 * 获取线程信息接口类，统一行为，使不同方式的信息收集合并在一起显示
 */
interface IThreadFetch {

    /**
     * 获取当前进程相关列表的线程信息
     * @param context
     * @return Map<String,List<String>?>:返回线程信息的集合
     */
    @Throws(InterruptedException::class)
    fun getThreadsInfoOfRelatedProcess(context: Context,doLog:Boolean): Map<String,List<String>?>

    /**
     * 获取当前活动的进程的线程信息
     * @param context
     * @return List<String>?:返回线程信息的集合，如果为Null则代表无法获取
     */
    @Throws(InterruptedException::class)
    fun getThreadsInfoOfSelfProcess(context: Context,doLog:Boolean): List<String>?

}
