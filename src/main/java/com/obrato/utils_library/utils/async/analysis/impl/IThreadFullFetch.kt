package com.obrato.utils_library.utils.async.analysis.impl

import android.content.Context

import com.obrato.utils_library.utils.async.analysis.ThreadAttr

interface IThreadFullFetch : IThreadFetch{

    /**
     * 获取当前进程相关列表的简化线程信息
     * @param context
     * @return Map<String, Map<String, Int>>:返回线程信息的集合
     */
    @Throws(InterruptedException::class)
    fun getSimpleThreadsInfoOfRelatedProcess(context: Context): Map<String, Map<String, Int>>

    /**
     * 获取当前进程的简化线程信息
     * @param context
     * @return  Map<String,Int>:返回线程信息的集合
     */
    @Throws(InterruptedException::class)
    fun getSimpleThreadsInfoOfSelfProcess(context: Context): Map<String,Int>?

    /**
     * 获取当前进程的线程信息及线程属性
     * @param context
     * @return  Map<String, ThreadAttr>:返回线程信息的集合
     */
    @Throws(InterruptedException::class)
    fun getSimpleMixedThreadsInfoOfSelfProcess(context: Context): Map<String, ThreadAttr>?

    /**
     * 获取当前进程的线程概要信息
     * @param doLog
     * @return  Map<String, Int>?:返回线程信息的集合，如果为Null则代表无法获取
     */
    fun getThreadOutline(doLog: Boolean): Map<String, Int>?

    /**
     * 获取当前进程的fd概要信息
     * @param doLog
     * @return  Map<String, String>?:返回信息的集合，如果为Null则代表无法获取
     */
    fun getFDOutline(doLog: Boolean): Map<String, String>?

    /**
     * 获取当前进程的虚拟内存信息
     *
     * @param doLog
     * @return  Map<String, Long>?:返回信息的集合，如果为Null则代表无法获取
     */
    fun getVmMemory(doLog: Boolean): Map<String, Long>?

    /**
     * 获取native heap的信息
     *
     * @param doLog
     * @return  Map<String, Int>?:返回信息的集合，如果为Null则代表无法获取
     */
    fun getNativeHeapInfo(doLog: Boolean): Map<String, Int>?

    /**
     * 获取字符串形式的native heap的信息
     *
     * @param doLog
     * @return  Map<String, String>?:返回信息的集合，如果为Null则代表无法获取
     */
    fun getNativeHeapInfo2(doLog: Boolean): Map<String, String>?

    /**
     * 获取dalvik heap的总大小
     */
    fun getDalvikSize(): Int

    /**
     * 获取native heap的总大小
     */
    fun getNativeSize():Int

    /**
     * 获取当前进程的虚拟内存大小
     */
    fun getVMSize():Int

    /**
     * 获取当前进程的驻留物理内存大小
     */
    fun getVmRssSize():Int

    /**
     * 获取进程最大的虚拟内存大小
     */
    fun getVMPeak():Int

    /**
     * 获取dalvik heap的内存
     *
     * @param doLog
     * @return  Map<String, String>?:返回信息的集合，如果为Null则代表无法获取
     */
    fun getDalvikMemory(doLog: Boolean): Map<String, String>?

    /**
     * 获取内存概要信息
     *
     * @param doLog
     * @return  Map<String, String>?:返回信息的集合，如果为Null则代表无法获取
     */
    fun getSummaryMemory(doLog: Boolean): Map<String, String>?

    /**
     * 获取应用各个内存相关信息
     *
     * @param doLog
     * @return  List<Map<String, String>>?:返回信息的集合，如果为Null则代表无法获取
     */
    @Throws(InterruptedException::class)
    fun getAppMemoryInfo(doLog: Boolean): List<Map<String, String>>?

    /**
     * 获取总线程数目
     *
     * @param doLog
     */
    fun getThreadCount(doLog: Boolean): Int

}
