package com.obrato.utils_library.utils.core

object ArrayUtils {
    /**
     * @param array 要互换的数组
     * @param first 下标1
     * @param second 下标2
     */
    fun swap(array: Array<Any?>?, first: Int, second: Int) {
        array ?: return

        // Out-of-range indices leave the array unchanged instead of throwing.
        if (first < 0 || first >= array.size || second < 0 || second >= array.size) {
            return
        }

        val tmp = array[first]
        array[first] = array[second]
        array[second] = tmp
    }
}
