/*
 * Resolves the app's internal and external storage directories once, when the object is first
 * accessed. From them it derives the config file path and a thread library folder under external
 * files. getThreadLibFilePath joins a file name onto that folder and returns an empty string if
 * either base directory was unavailable at that moment.
 */
package com.evtevia.test

import com.evtevia.utils.adapter.XYUtilsCenter

/**
 * 线程库使用的数据目录
 *  1. 内部基础数据目录，即应用内部存储目录
 *  2. 外部基础数据目录，即应用外部存储目录
 */
object FilePathManager {

    var basePath: String? = XYUtilsCenter.getApp().getExternalCacheDir()?.parentFile?.absolutePath
        ?: XYUtilsCenter.getApp().getFilesDir().parentFile.absolutePath
    /**
     * Built once from basePath, which prefers the parent of the external cache directory and falls
     * back to the parent of the internal files directory. Reassigning basePath later does not
     * update it.
     */
    var configFilePath: String = "$basePath/local_thread_pool_config.json"

    @JvmField
    val internalBasePath = XYUtilsCenter.getApp().getFilesDir()?.parentFile?.absolutePath ?: ""

    @JvmField
    val externalBasePath = XYUtilsCenter.getApp().getExternalCacheDir()?.parentFile?.absolutePath ?: ""

    @JvmField
    val externalFilePath = "$externalBasePath/files"
    @JvmField
    val externalCachePath = XYUtilsCenter.getApp().getExternalCacheDir()?.absolutePath ?: ""


    @JvmField
    val internalFilePath = XYUtilsCenter.getApp().filesDir.absolutePath
    @JvmField
    val internalCachePath = XYUtilsCenter.getApp().cacheDir.absolutePath

    @JvmField
    var internalBasePathLength = internalBasePath.length
    @JvmField
    var externalBasePathLength = externalBasePath.length


    /**
     *
     *  @return 外部files目录下的xy_thread_lib
     */
    @JvmField
    val threadLibBasePath = "${externalFilePath}/xy_thread_lib"

    /**
     * 内部与外部基础目录路径是否都可用
     */
    @JvmField
    val isBaseFilePathValid: Boolean = !internalBasePath.isNullOrEmpty() && !externalBasePath.isNullOrEmpty()


    /**
     *  获取线程库目录下的文件路径
     *  @param fileName 文件名
     *  @param subPath 子目录，可以支持二级目录等
     *  @return filePath
     */
    @JvmStatic
    @JvmOverloads
    fun getThreadLibFilePath(fileName: String, subPath: String = ""): String {
        if (!isBaseFilePathValid) {
            return ""
        }

        // 检查路径连接符
        val head = if (subPath.startsWith('/')) {
            ""
        } else {
            "/"
        }

        val tail = if (subPath.endsWith('/')) {
            ""
        } else {
            "/"
        }
        // Slashes are added only where missing: subPath "a/b" or "/a/b/" with fileName "x.json"
        // both give the thread library folder plus "/a/b/x.json".
        return if (subPath.isEmpty()) {
            "${threadLibBasePath}/${fileName}"
        } else {
            "${threadLibBasePath}${head}${subPath}${tail}${fileName}"
        }
    }

}
