/*
 * Runs posted work on one lowest-priority HandlerThread, which starts when the object initializes.
 * Converts between Android nice values (-20 to 19) and java.lang.Thread priorities (1 to 10).
 * handler, looper, work and workRemove all use that single thread, so queued tasks run one at a
 * time in post order.
 */
package com.obrato.utils_library.utils.async.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process

internal object LightKits {
  private val handlerThread  = HandlerThread("AsyncHTing", Process.THREAD_PRIORITY_LOWEST)
  val handler : Handler

  init {
    handlerThread.start()
    // handlerThread.looper is read only after start, because the thread must be running before it
    // prepares its looper.
    handler = Handler(handlerThread.looper)
  }

  @JvmStatic
  internal val looper: Looper
    get() = handlerThread.looper

  @JvmStatic
  inline fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

  @JvmStatic
  inline fun work(crossinline body: () -> Unit) {
    // Wraps body in a new Runnable, so workRemove cannot cancel this post; use the Runnable
    // overload when removal is needed.
    handler.post { body.invoke() }
  }

  @JvmStatic
  internal fun work(runnable: Runnable) {
    handler.post(runnable)
  }

  @JvmStatic
  internal fun workRemove(runnable: Runnable) {
    handler.removeCallbacks(runnable)
  }

  @JvmStatic
  fun threadPriority(priority: Int): Int {
    // Lower nice values mean higher priority: -5 maps to MAX_PRIORITY - 2 = 8, 0 maps to
    // NORM_PRIORITY = 5, and 15 maps to NORM_PRIORITY - 3 = 2.
    if (priority in -20..-8) return Thread.MAX_PRIORITY
    else if (priority in -7..-6) return Thread.MAX_PRIORITY - 1
    else if (priority == -5) return Thread.MAX_PRIORITY - 2
    else if (priority == -4) return Thread.MAX_PRIORITY - 3
    else if (priority in -3..-2) return Thread.MAX_PRIORITY - 4
    else if (priority in -1..0) return Thread.NORM_PRIORITY
    else if (priority in 1..10) return Thread.NORM_PRIORITY - 1
    else if (priority in 11..13) return Thread.NORM_PRIORITY - 2
    else if (priority in 14..16) return Thread.NORM_PRIORITY - 3
    else if (priority in 17..19) return Thread.NORM_PRIORITY - 4

    throw IllegalArgumentException("priority must be from -20 to 19")
  }

  @JvmStatic
  fun androidThreadPriority(priority: Int) : Int {
    // This is the inverse of threadPriority. Every value from 1 to 10 survives the round trip, for
    // example 8 -> -5 -> 8.
    return when (priority) {
      1 -> 19
      2 -> 16
      3 -> 13
      4 -> 10
      5 -> 0
      6 -> -2
      7 -> -4
      8 -> -5
      9 -> -6
      10 -> -8
      else -> throw IllegalArgumentException("priority must be from 1 to 10")

    }
  }

}
