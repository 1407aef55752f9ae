/*
 * Reads and writes whole files as UTF-8 text, each operation in a single java.nio.file.Files call.
 * The string-path overloads forward to the File ones. IOExceptions are printed and reported by the
 * return value, null or false, instead of being thrown.
 */
package com.obrato.utils_library.utils.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * 读取 UTF-8 文本，文件不存在或读失败时为 null
     */
    public static String readFile2String(String filePath) {
        return filePath == null ? null : readFile2String(new File(filePath));
    }

    public static String readFile2String(File file) {
        // A directory also gives null here, because isFile is false for it.
        if (file == null || !file.isFile()) return null;
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 以 UTF-8 覆盖写入，必要时创建父目录
     */
    public static boolean writeFileFromString(String filePath, String content) {
        return filePath != null && writeFileFromString(new File(filePath), content);
    }

    public static boolean writeFileFromString(File file, String content) {
        if (file == null || content == null) return false;
        File parent = file.getParentFile();
        // The write goes ahead only when the parent already is a directory or mkdirs creates it.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) return false;
        try {
            // Files.write with no options creates the file or truncates an existing one, so old
            // content is replaced.
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
