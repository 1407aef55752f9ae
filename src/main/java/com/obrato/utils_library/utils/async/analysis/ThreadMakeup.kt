/*
 * Builds a per-name thread summary for the current process by combining live Java threads with a
 * name-to-count map from Linux that the caller supplies. javaThreads groups threads by name, and
 * mergeThreadsWithStack pairs each Java name with its Linux entry, keeping the larger count.
 */
package com.obrato.utils_library.utils.async.analysis

import android.os.HandlerThread
import android.os.Looper

object ThreadMakeup {

    @JvmStatic
    fun mergeThreadsWithStack(simplifiedLinuxShortThreads: MutableMap<String, Int>?): Map<String, ThreadAttr>? {

        val javaThreads = ThreadFetchAdapter.simplifyCountThreadsMap(javaThreads())
        if (javaThreads == null && simplifiedLinuxShortThreads == null) {
            return null
        }

        if (javaThreads == null) {
            return if (simplifiedLinuxShortThreads == null) {
                null
            } else {
                simplifiedLinuxShortThreads.mapValues {
                    ThreadAttr(it.key, isHandlerThread = false, count = it.value)
                }
            }
        }

        if (simplifiedLinuxShortThreads == null) {
            return javaThreads
        }

        // Only Java names become keys, so Linux names with no Java counterpart are left out of the
        // result.
        val collectThreads = hashMapOf<String, ThreadAttr>() //汇聚的全部线程

        // Linux 线程名最长 15 个字符，过长的 Java 线程名按截断后的名字匹配
        javaThreads.keys
            .map { name ->
                if (name.endsWith("<N>") == false &&
                    name.length <= 15
                ) {
                    // Names of at most 15 characters are looked up unchanged. The count is the
                    // larger of the two sides, and a missing side counts as 0: Linux 4 and Java 2
                    // give 4.
                    collectThreads[name] = ThreadAttr(
                        name,
                        isHandlerThread = javaThreads[name]?.isHandlerThread ?: false,
                        isMainThread = javaThreads[name]?.isMainThread ?: false,
                        count = (simplifiedLinuxShortThreads[name] ?: 0).coerceAtLeast(
                            javaThreads[name]?.count ?: 0
                        )
                    )
                } else if (name.endsWith("<N>") == true &&
                    name.length < 18
                ) {
                    // A name ending in "<N>" with at most 17 characters, so at most 14 before the
                    // suffix, is also looked up unchanged.
                    collectThreads[name] = ThreadAttr(
                        name,
                        isHandlerThread = javaThreads[name]?.isHandlerThread ?: false,
                        isMainThread = javaThreads[name]?.isMainThread ?: false,
                        count = (simplifiedLinuxShortThreads[name] ?: 0).coerceAtLeast(
                            javaThreads[name]?.count ?: 0
                        )
                    )
                } else {
                    // Any longer name is matched by its first 15 characters: "DownloadWorkerPool"
                    // (18 characters) looks up "DownloadWorkerP", and the result keeps the full
                    // Java name.
                    val replaced = name.substring(0, 15)
                    collectThreads[name] = ThreadAttr(
                        name,
                        isHandlerThread = javaThreads[name]?.isHandlerThread ?: false,
                        isMainThread = javaThreads[name]?.isMainThread ?: false,
                        count = (simplifiedLinuxShortThreads[replaced] ?: 0).coerceAtLeast(
                            javaThreads[name]?.count ?: 0
                        )
                    )
                    simplifiedLinuxShortThreads.remove(replaced)
                }
            }

        return collectThreads
    }

    /**
     * Counts live threads by name. The handler and main flags come from the first thread seen with
     * each name; later duplicates only raise the count.
     */
    @JvmStatic
    private fun javaThreads(): Map<String, ThreadAttr> {
        val threads = Thread.getAllStackTraces()?.keys ?: return emptyMap()
        val hashMap = hashMapOf<String, ThreadAttr>()
        threads.forEach {
            val isMainThread = Looper.getMainLooper().thread == it

            if (hashMap[it.name] != null) {
                hashMap[it.name]!!.count++
            } else {
                hashMap[it.name] =
                    ThreadAttr(
                        it.name,
                        isHandlerThread = it is HandlerThread,
                        count = 1,
                        isMainThread = isMainThread
                    )
            }
        }

        return hashMap
    }

}
