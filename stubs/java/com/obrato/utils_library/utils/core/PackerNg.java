/*
 * Stand-in for the packer-ng channel reader that ChannelUtils and AmazeUtils call as core.PackerNg
 * (no library with it is served here). It reads the market the packer wrote at the end of the APK's
 * zip comment: [market, UTF-8][its length, 2 bytes little-endian]["!ZXK!"]. An APK without such a
 * comment, or one that can't be read, gives null, and the callers fall back to their own channel.
 */
package com.obrato.utils_library.utils.core;

import android.content.Context;

import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PackerNg {

    private static final byte[] MAGIC = "!ZXK!".getBytes(StandardCharsets.US_ASCII);

    private PackerNg() {
    }

    public static String getMarket(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) return null;
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            if (length < MAGIC.length + 2) return null;
            byte[] magic = new byte[MAGIC.length];
            file.seek(length - MAGIC.length);
            file.readFully(magic);
            if (!Arrays.equals(magic, MAGIC)) return null;
            file.seek(length - MAGIC.length - 2);
            int size = file.read() | (file.read() << 8);
            if (size <= 0 || size > length - MAGIC.length - 2) return null;
            byte[] market = new byte[size];
            file.seek(length - MAGIC.length - 2 - size);
            file.readFully(market);
            return new String(market, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
