/*
 * Tracks executor pools and handler threads by name. Each name maps to a list of instance hash
 * codes and to the peak size seen so far. The two remove methods are synchronized on this object,
 * so their edits to the shared maps run one at a time.
 */
package com.obrato.utils_library.utils.async.analysis

import com.obrato.utils_library.utils.async.utils.logi
import java.util.HashMap
import kotlin.jvm.JvmStatic
import kotlin.text.isBlank

internal object MonitorAsync {

    /**
     * Maps a pool name to the hash codes of its executors; a name with no entry is ignored on
     * removal.
     */
    private val ExecutorsMap:HashMap<String,MutableList<Int>> = HashMap()

    private val ExecutorSizePeakMap:HashMap<String,Int> = HashMap()

    private val HandlerThreadMap:HashMap<String,MutableList<Int>> = HashMap()

    private val HandlerThreadSizePeakMap:HashMap<String,Int> = HashMap()

    @JvmStatic
    @Synchronized
    fun removeExecutor(poolName: String,hashCode:Int) {
       // Blank names are never looked up.
       if (poolName.isBlank()) return
        val list = ExecutorsMap[poolName]
        list ?: return

        if (list.contains(hashCode))
            // On a MutableList<Int> this removes by value, not by index, and only the first match,
            // so a duplicate code leaves one copy.
            list.remove(hashCode)
        else
            logi("has removed")

    }

    // Keeps the largest size seen for the pool
    @JvmStatic
    private fun executorSizePeak(poolName: String,size:Int) {
        val get = ExecutorSizePeakMap[poolName]
        get?.let {
            // Stored 4, size 6 stores 6; size 3 leaves 4.
            if (it < size)ExecutorSizePeakMap[poolName] = size

        }?:let {
            ExecutorSizePeakMap[poolName] = size
        }

    }

    // Keeps the largest size seen for the handler thread
    @JvmStatic
    private fun handlerThreadSizePeak(handlerThreadName:String,size:Int) {
        val get = HandlerThreadSizePeakMap[handlerThreadName]
        get?.let {
            if (it < size)HandlerThreadSizePeakMap[handlerThreadName] = size
        }?:let {
            HandlerThreadSizePeakMap[handlerThreadName] = size
        }

    }

    @JvmStatic
    @Synchronized
    fun removeHandlerThread(name: String,hashCode: Int){
        // Same rules as removeExecutor, applied to HandlerThreadMap.
        if (name.isBlank()) return
        val list = HandlerThreadMap[name]
        list ?: return
        if(list.contains(hashCode)){
            list.remove(hashCode)
        }else{
            logi("has removed")
        }
    }
}
