/*
 * Manages files under a thread_lib folder, placed in the app's external files directory or,
 * failing that, under the internal files directory. It locates that folder, names the long-task
 * info text file, creates, truncates and writes files, and empties directories. Both paths are
 * resolved lazily once per process, and the info-file path is derived from the base folder, so
 * reading it creates the folder first. Failures are printed and reported as null or false rather
 * than thrown.
 */
package com.evtevia.thread_lib.utils

import com.obrato.utils_library.utils.core.FileUtils
import com.evtevia.utils.adapter.XYUtilsCenter
import java.io.BufferedWriter
import java.io.File
import java.io.FileFilter
import java.io.FileWriter
import java.io.IOException
import java.util.Date

object XYThreadFileUtils {
    const val LONG_TASK_INFO_FILENAME_PREFIX = "long_task_info"
    /**
     * Resolved once per process; null when neither storage location yields a path.
     */
    val mThreadLibBasePath: String? by lazy {
        createFolderIfNotExist("thread_lib")
    }

    /**
     * 记录任务信息的txt文件的保存路径
     */
    val mTaskExeInfoFilePath: String? by lazy {
        (if (mThreadLibBasePath == null) null else {
            "$mThreadLibBasePath/${LONG_TASK_INFO_FILENAME_PREFIX}_${XYThreadUtils.dateFormat.format(Date())}_${System.currentTimeMillis()}.txt"
        })
    }

    /**
     * Removes files in the base folder whose absolute path contains the prefix, such as
     * long_task_info_x_123.txt; any Throwable is printed and swallowed.
     */
    fun deleteAllTaskInfoFiles() {
        try {
            FileUtils.deleteFilesInDirWithFilter(mThreadLibBasePath, FileFilter {
                it.absolutePath != null && it.absolutePath.contains(LONG_TASK_INFO_FILENAME_PREFIX)
            })
        } catch (e: Throwable) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes any earlier file at the fixed path, then creates an empty one; the File is returned
     * whether or not creation succeeded.
     */
    fun cleanAndCreateTaskExeInfoFile(): File {
        val taskInfoFile = File(mTaskExeInfoFilePath)
        if (taskInfoFile.exists()) {
            taskInfoFile.delete()
        }
        createFileIfNotExist(mTaskExeInfoFilePath, false)
        return taskInfoFile

    }

    fun createFolderIfNotExist(foldName: String): String? {
        var basePath = XYUtilsCenter.getApp().getExternalFilesDir(foldName)?.absolutePath
        if (basePath == null) {
            // 外部存储不可用时退回到内部文件目录
            val filesPath = XYUtilsCenter.getApp().filesDir?.absolutePath
            if (!filesPath.isNullOrEmpty()) {
                basePath = "$filesPath/${foldName}"
            }
        }

        // Creates the folder only when a path was found; the path is returned even if mkdirs
        // fails.
        basePath?.let {
            createFileIfNotExist(filePath = it, isFolder = true)
        }

        return basePath
    }

    fun createFileIfNotExist(file: File?, isFolder: Boolean): File? {
        if (file == null) {
            return file;
        }
        if (file.exists()) {
            // An existing entry of the wrong kind, such as a directory where a file is wanted,
            // yields null rather than being replaced.
            if (isFolder != file.isDirectory) return null;
            return file;
        }
        try {
            if (isFolder) {
                file.mkdirs()
            } else {
                //isFile
                File(file.parent).mkdirs()
                // The parent directories are made first so createNewFile can succeed; any
                // exception becomes a null result.
                file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return file
    }

    fun createFileIfNotExist(filePath: String?, isFolder: Boolean): File? {
        return createFileIfNotExist(File(filePath), isFolder)
    }

    /**
     * 直接清空文本文件内容
     */
    fun cleanTextFileContent(file: File) {
        // A missing file stays missing; opening FileWriter without append truncates an existing
        // one to zero length.
        if (!file.exists()) {
            return
        }
        try {
            val writer = FileWriter(file)
            writer.write("")
            writer.flush()
            writer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun writeFileFromString(
        file: File?,
        content: String?,
        append: Boolean = false
    ): Boolean {
        // Returns false for null input, for a path that can't be created or is a directory, and
        // for an IOException while opening or writing; append=false replaces the content.
        if (file == null || content == null) return false
        if (createFileIfNotExist(file, false) == null) {
            return false
        }

        var write: BufferedWriter? = null
        try {
            write = BufferedWriter(FileWriter(file, append))
            write.write(content)
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            try {
                // A failure on close is only printed, so the method still returns true.
                write?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return true
    }

    /**
     * 用于删除dirPath路径下的东西
     */
    fun cleanDir(dirPath: String): Boolean {
        return cleanDir(File(dirPath))
    }

    /**
     * 用于删除File dirFile路径下的东西
     */
    fun cleanDir(dirFile: File): Boolean {
        // Empties the directory recursively but leaves it and its subfolders in place; a missing
        // path counts as clean and a non-directory as failure.
        try {
            //判断dirFile存在吗
            if (!dirFile.exists()) return true
            if (!dirFile.isDirectory) return false
            val files = dirFile.listFiles()

            if (files.size == 0) {
                return true
            }
            for (file in files) {

                //判断删除对象Dir or file?
                if (file.isFile) {
                    val suc = file.delete()
                    // Stops at the first failed deletion and leaves the remaining entries
                    // untouched.
                    if (!suc) {
                        return false
                    }
                } else if (file.isDirectory) {
                    val suc = cleanDir(file)
                    if (!suc) return false
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace();
            return false
        }

        return true

    }
}
