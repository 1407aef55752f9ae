/*
 * Mutable record of a thread's name, kind and count; not main by default.
 */
package com.obrato.utils_library.utils.async.analysis

data class ThreadAttr(
    var name:String,
    var isHandlerThread:Boolean,
    var count:Int,
    var isMainThread:Boolean = false

)
