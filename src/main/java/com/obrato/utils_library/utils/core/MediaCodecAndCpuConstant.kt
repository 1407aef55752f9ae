/*
 * Holds the preferences file name that CpuNameUtils reads and writes.
 */
package com.obrato.utils_library.utils.core

object MediaCodecAndCpuConstant {
    const val PREF_NAME = "pref_mediacodec"
}
