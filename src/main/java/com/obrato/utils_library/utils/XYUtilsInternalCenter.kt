package com.obrato.utils_library.utils

/**
 * 工具内部配置改变api
 */
object XYUtilsInternalCenter {

    /**
     * 工具内部日志组件配置
     */
    var isXYUtilsUseXylog: Boolean = true
}
