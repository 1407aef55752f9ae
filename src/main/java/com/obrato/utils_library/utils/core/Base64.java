/*
 * Wraps android.util.Base64 with NO_WRAP, so encoded output is one line without line breaks.
 */
package com.obrato.utils_library.utils.core;

/**
 * 标准 Base64（无换行）
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String src) {
        return android.util.Base64.decode(src, android.util.Base64.NO_WRAP);
    }
}
