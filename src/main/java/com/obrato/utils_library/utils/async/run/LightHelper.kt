/*
 * Pads a label to a tab column for log text and sizes thread pools from the CPU count held in
 * AsyncConst.
 */
package com.obrato.utils_library.utils.async.run

import com.obrato.utils_library.utils.async.conts.AsyncConst

internal object LightHelper {

    @JvmStatic
    fun assembleInfo(pre: String, suf: String): String {
        // The UTF-8 byte length divided by 8 picks the tab count, so a 10-byte prefix gives 1 and
        // three tabs follow it; 32 bytes or more get no separator.
        return when ((pre.toByteArray().size) / 8) {
            0 -> "$pre\t\t\t\t$suf" + "\n"
            1 -> "$pre\t\t\t$suf" + "\n"
            2 -> "$pre\t\t$suf" + "\n"
            3 -> "$pre\t$suf" + "\n"
            else -> pre + suf +"\n"
        }
    }


  @JvmStatic
  fun computeCorePoolSize(expectPool: Int = 64): Int {
    return computeCorePoolSize(AsyncConst.CPU_COUNT, expectPool)
  }

  @JvmStatic
  internal fun computeCorePoolSize(cpuCount: Int, expectPool: Int = 64): Int {
    // The result is at least 3, otherwise cpuCount + 1 capped by expectPool: 2 CPUs give 3, 8 give
    // 9, 100 give 64.
    return Math.max(3, Math.min(cpuCount + 1, expectPool))
  }

  @JvmStatic
  fun computeMaximumPoolSize(): Int {
    return computeMaximumPoolSize(AsyncConst.CPU_COUNT)
  }

  @JvmStatic
  internal fun computeMaximumPoolSize(cpuCount: Int): Int {
    // For example, 8 CPUs give 17.
    return cpuCount * 2 + 1
  }
}
