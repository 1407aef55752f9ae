package com.obrato.utils_library.utils.async.conts

import java.io.File
import java.io.FileFilter
import java.util.regex.Pattern

internal object AsyncConst {
  const val GROUP_UNIT = 30
  /**
   * KEEP_ALIVE_SECONDS = 45秒
   */
  const val KEEP_ALIVE_SECONDS = 45

  /**
   * Computed once on first access and cached, so later changes in online cores are not seen.
   */
  @JvmStatic
  val CPU_COUNT: Int by lazy { getCoreCount() }

  /**
   * 分桶大小为 10.
   */
  const val BUCKET_UNIT = 10

  /**
   * 通过 sysfs 统计 CPU 核数, 失败时回退到 availableProcessors
   */
  @JvmStatic
  private fun getCoreCount(): Int {
    // Any exception while listing falls back to availableProcessors, and that fallback is never
    // below 1.
    try {
      //Get directory containing CPU info
      val dir = File("/sys/devices/system/cpu")

      //Filter to only list the devices we care about
      val files = dir.listFiles(object : FileFilter {
        // Full-string match, so entries such as "cpufreq" or "cpuidle" are not counted.
        override fun accept(pathname: File): Boolean {
          //Check if filename is "cpu", followed by one or more digits
          return Pattern.matches("cpu[0-9]+", pathname.name)
        }
      })

      //Return the number of cores (virtual CPU devices), or the runtime's count if listing failed
      return if (files != null) files.size else Math.max(1, Runtime.getRuntime().availableProcessors())
    } catch (e: Exception) {
      return Math.max(1, Runtime.getRuntime().availableProcessors())
    }
  }
}
