package com.solrorix.common.ext

/**
 * @Description:    recyclerview item  点击事件
 */
interface RvItemClickListener<T> {
    /**
     * payload defaults to null so callers with no extra data can omit it.
     */
    fun onItemClick(data: T, position: Int, payload: Any? = null)
}
