/*
 * Saves and loads single text values as AES-encrypted files, either by bare name under the app's
 * internal files directory or by full path, with Utils doing the UTF-8 conversion and the cipher.
 * Errors while reading or writing are logged and come back as an empty string or false.
 */
package com.obrato.storage_library;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class MFJPFile {
    private static final String TAG = MFJPFile.class.getSimpleName();

    /**
     * 读取缓存文件
     * @param context
     * @param fileName 只需要文件名，不支持路径
     * @return
     */
    public static String readFile(Context context, String fileName) {
        // The name is joined to the files directory: "cfg" resolves to <filesDir>/cfg, the same
        // file writeFile("cfg", ...) writes.
        return readFileWithPath(context, context.getFilesDir().getAbsolutePath() +
                File.separator + fileName);
    }

    /**
     * @param context
     * @param filePath 包含文件名
     * @return
     */
    public static String readFileWithPath(Context context, String filePath) {
        File file = new File(filePath);
        // A missing file returns the same "" as a read or decrypt failure, so callers cannot tell
        // an absent file from a damaged one.
        if (!file.exists()) return "";

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // The whole file is read into one buffer. Utils.decrypt returns an empty array on a
            // wrong key or corrupt data, and that decodes to "" rather than throwing.
            byte[] buffer = new byte[(int) file.length()];
            inputStream.read(buffer);
            return Utils.getStringUtf8(Utils.decrypt(buffer));
        } catch (Throwable t) {
            Log.e(TAG, t.toString());
        } finally {
            Utils.closeQuietly(inputStream);
        }
        return "";
    }

    /**
     * 写数据到缓存文件
     * @param context
     * @param fileName 只需要文件名，不支持路径
     * @param content 要写入的内容
     * @return 是否写入成功
     */
    public static boolean writeFile(Context context, String fileName, String content) {
        return writeFileWithPath(context.getFilesDir().getAbsolutePath() +
                File.separator + fileName, content);
    }

    /**
     * @param filePath 包含文件名
     * @param content
     */
    public static boolean writeFileWithPath(String filePath, String content) {
        File file = new File(filePath);
        OutputStream outputStream = null;
        try {
            // FileOutputStream replaces any existing content, so each call leaves exactly one
            // encrypted value. If encrypting or writing throws, false is returned.
            outputStream = new FileOutputStream(file);
            outputStream.write(Utils.encrypt(content));
            outputStream.flush();
            return true;
        } catch (Throwable t) {
            Log.e(TAG, t.toString());
        } finally {
            Utils.closeQuietly(outputStream);
        }
        return false;
    }

    /**
     * 追加写数据到缓存文件
     * @param context
     * @param fileName 只需要文件名，不支持路径
     * @param content 要写入的内容
     */
    public static void appendFile(Context context, String fileName, String content) throws RuntimeException {
        throw new RuntimeException("it's a stub, will implement later.");
    }
}
