/*
 * Sends thread-library messages to Android's Log, using XYUtilsCenter.isDebug as the single switch
 * read on every call. The debug-level calls print only in debug builds. Every error variant logs
 * first and then, in debug builds, throws a RuntimeException, so errors stop the app during
 * development but are only logged in release.
 */
package com.evtevia.thread_lib.utils

import android.util.Log

import com.evtevia.utils.adapter.XYUtilsCenter

object XhsThreadLog {
    const val TAG = "XhsThread"
    const val TAG2 = "ThreadLibDebug"

    /* -------------------- log -------------------- */
    /**
     * 仅供debug模式输出日志，禁止在release环境输出
     */
    @JvmStatic
    fun d(info: String) {
        if (XYUtilsCenter.isDebug) {
            Log.d(TAG, info)
        }
    }

    /**
     * Same debug-only gate as the single-argument form, but the caller chooses the tag.
     */
    @JvmStatic
    fun d(tag: String, info: String) {
        if (XYUtilsCenter.isDebug) {
            Log.d(tag, info)
        }
    }

    @JvmStatic
    fun i(info: String) {
        Log.i(TAG, info)
    }

    @JvmStatic
    fun w(info: String) {
        Log.w(TAG, "------------- warn ------------->  $info")
    }

    /**
     * Callers of any e overload must expect an exception in debug builds: the message is logged
     * first, then thrown.
     */
    @JvmStatic
    fun e(info: String) {
        Log.e(TAG, "------------- error ------------->  info = $info")
        if (XYUtilsCenter.isDebug) {
            throw RuntimeException(info)
        }
    }

    /**
     * Debug builds log the text from throwable2StrForKotlin and rethrow with the throwable as
     * cause; release builds log the text from throwableInfo instead.
     */
    @JvmStatic
    fun e(throwable: Throwable) {
        if (XYUtilsCenter.isDebug) {
            Log.e(
                TAG,
                "------------- error ------------->  throwable = " + XYThreadUtils.throwable2StrForKotlin(
                    throwable
                )
            )
            throw RuntimeException(throwable)
        } else {
            Log.e(
                TAG,
                "------------- error ------------->  throwable = " + XYThreadUtils.throwableInfo(throwable)
            )
        }
    }

    /**
     * Combines both forms: in debug builds the thrown RuntimeException carries info as its message
     * and the throwable as its cause.
     */
    @JvmStatic
    fun e(info: String, throwable: Throwable) {
        if (XYUtilsCenter.isDebug) {
            Log.e(
                TAG,
                "------------- error ------------->  $info, throwable = " + XYThreadUtils.throwable2StrForKotlin(
                    throwable
                )
            )
            throw RuntimeException(info, throwable)
        } else {
            Log.e(
                TAG,
                "------------- error ------------->  info = $info, throwable = " + XYThreadUtils.throwableInfo(
                    throwable
                )
            )
        }
    }
}
