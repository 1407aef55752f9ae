/*
 * Packs a single file, or the contents of a directory, into one zip archive at destFile. zip
 * checks that the source exists, makes sure the destination file exists, then picks zipDirectory
 * or zipFile. Both open one ZipOutputStream and hand entries to the recursive zipFileOrDirectory.
 * A ZipTracker counts the entries written, so an archive with none is deleted afterward. Errors
 * are printed and swallowed, and no result reaches the caller.
 */
package com.evtevia.thread_lib.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class XYZipUtils {

    class ZipTracker {
        private var putEntryCount = 0
        fun plus() {
            putEntryCount++
        }
        fun zero(): Boolean = putEntryCount == 0
    }

    fun zip(srcFile: File, destFile: File) {
        if (!srcFile.exists()) return
        if (!destFile.exists()) {
            if (XYThreadFileUtils.createFileIfNotExist(destFile, false) == null) {
                return
            }
        }
        if (srcFile.isDirectory) {
            zipDirectory(srcFile, destFile)
        } else {
            zipFile(srcFile, destFile)
        }
    }

    private fun zipDirectory(srcFile: File, destFile: File) {
        val tracker = ZipTracker()
        var zos: ZipOutputStream? = null
        try {
            zos = ZipOutputStream(FileOutputStream(destFile))
            val childFileArray = srcFile.listFiles()
            // Children are added with an empty parentPath, so the folder's own name is left out:
            // zipping src that holds a/x.txt gives the entry a/x.txt.
            if (childFileArray != null && childFileArray.isNotEmpty()) {
                childFileArray.forEach {
                    zipFileOrDirectory(it, zos, tracker)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            zos?.let {
                try {
                    it.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Runs even after an exception, so an archive with zero entries, for example from a
            // folder holding only empty subfolders, is removed.
            if (tracker.zero()) {
                destFile.delete()
            }

        }
    }

    private fun zipFile(srcFile: File, destFile: File) {
        val tracker = ZipTracker()
        var zos: ZipOutputStream? = null
        try {
            zos =
                ZipOutputStream(FileOutputStream(destFile))
            // A lone file becomes one entry named just by its file name.
            zipFileOrDirectory(srcFile, zos, tracker)

        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            if (zos != null) {
                try {
                    zos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            if (tracker.zero()) {
                destFile.delete()
            }
        }

    }

    private fun zipFileOrDirectory(
        srcFile: File,
        zos: ZipOutputStream,
        tracker: ZipTracker,
        parentPath: String = ""
    ): Boolean {
        var fis: FileInputStream? = null
        try {
            if (srcFile.isDirectory) {
                srcFile.listFiles()?.forEach {
                    zipFileOrDirectory(it, zos,tracker, "$parentPath${srcFile.name}/")
                }
            } else {
                // Copies in 4096-byte chunks and writes only readLength bytes on each pass: a
                // 5000-byte file goes out as 4096 and then 904 bytes.
                val buffer = ByteArray(4096)
                var readLength = 0
                fis = FileInputStream(srcFile)
                // Entries are named by their path below the zipped folder, so files of the same name
                // in different subfolders are all kept.
                zos.putNextEntry(ZipEntry(parentPath + srcFile.name))
                tracker.plus();
                while (fis.read(buffer).also { readLength = it } != -1) {
                    zos.write(buffer, 0, readLength)
                }
                zos.closeEntry()
            }
        } catch (e: IOException) {
            // An IOException ends work on this file and returns false; sibling files in the
            // calling loop are still attempted.
            return false
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()

            }

        }
        return true
    }
}
