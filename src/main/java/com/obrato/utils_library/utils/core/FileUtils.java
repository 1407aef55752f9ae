/*
 * Deletes the files a filter accepts, one directory level deep.
 */
package com.obrato.utils_library.utils.core;

import java.io.File;
import java.io.FileFilter;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 删除目录下被 filter 接受的文件
     *
     * @return 是否全部删除成功；dirPath 不是目录时为 false
     */
    public static boolean deleteFilesInDirWithFilter(String dirPath, FileFilter filter) {
        File dir = dirPath == null ? null : new File(dirPath);
        if (dir == null || !dir.isDirectory()) return false;
        // listFiles returns null on an I/O error, and that case counts as nothing to delete,
        // giving true.
        File[] files = dir.listFiles(filter);
        if (files == null) return true;
        boolean ok = true;
        for (File file : files) {
            // Accepted subdirectories are skipped, not entered. &= keeps going after a failed
            // delete but still reports it.
            if (file.isFile()) ok &= file.delete();
        }
        return ok;
    }
}
