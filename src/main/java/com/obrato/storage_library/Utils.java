/*
 * Provides AES encryption for the storage files plus UTF-8 and stream-closing helpers. Each
 * encrypt and decrypt derives an AES-128 key with PBKDF2-HMAC-SHA1 over the fixed salt and runs
 * AES-CBC with a fixed IV, so one password always maps a plaintext to the same ciphertext.
 */
package com.obrato.storage_library;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

class Utils {

    /**
     * PKCS5 padding always adds at least one byte: a 20-byte input becomes 32 bytes, and a 16-byte
     * input also becomes 32.
     */
    public static final String ALGORITHM_AES_CBC_PKCS5PADDING = "AES/CBC/PKCS5Padding";
    /**
     * encrypt and decrypt share this IV; with different bytes, decryption would give an empty
     * array.
     */
    public static final byte[] IV = new byte[]{
            50, 119, 38, 110, 104, 37, 54, 85, 51, 110, 68, 51, 64, 105, 49, 80
    };

    // placeholder, replace with the real salt
    public static final byte[] SALT = new byte[24];

    public static final int ITERATION_COUNT = 1000;
    public static final int KEY_LENGTH = 128;

    // placeholder, replace with the real key
    public static final byte[] secret = new byte[10];

    public static final String ALGORITHM_AES = "AES";

    private static final String TAG = Utils.class.getSimpleName();

    /**
     * The secret bytes, decoded with the platform default charset, serve as the password, matching
     * decrypt(byte[]).
     */
    public static byte[] encrypt(byte[] contentBytes) {
        return encrypt(contentBytes, new String(secret));
    }

    /**
     * @param contentBytes
     * @return null if encrypt error happened
     */
    public static byte[] encrypt(byte[] contentBytes, String key) {
        try {
            SecretKey secretKey = generateKey(key);
            Cipher cipher = Cipher.getInstance(ALGORITHM_AES_CBC_PKCS5PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(IV));
            return cipher.doFinal(contentBytes);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return null;
    }

    public static byte[] encrypt(String content) {
        try {
            return encrypt(getBytesUtf8(content));
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] encrypt(String content, String key) {
        try {
            return encrypt(getBytesUtf8(content), key);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] decrypt(byte[] contentEncryptedBytes) {
        return decrypt(contentEncryptedBytes, new String(secret));
    }

    /**
     * Any failure, such as a wrong key or bad padding, returns an empty array instead of throwing.
     */
    public static byte[] decrypt(byte[] contentEncryptedBytes, String key) {
        try {
            SecretKey secretKey = generateKey(key);
            Cipher cipher = Cipher.getInstance(ALGORITHM_AES_CBC_PKCS5PADDING);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(IV));
            return cipher.doFinal(contentEncryptedBytes);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /**
     * Reruns 1000 PBKDF2 iterations on every call; the derived 16 bytes are rewrapped as an AES
     * key.
     */
    private static SecretKey generateKey(String password) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), SALT, ITERATION_COUNT, KEY_LENGTH);
        SecretKey secretKey = factory.generateSecret(pbeKeySpec);
        return new SecretKeySpec(secretKey.getEncoded(), ALGORITHM_AES);
    }

    public static byte[] getBytesUtf8(final String string) throws Exception {
        return getBytes(string, "UTF-8");
    }

    public static String getStringUtf8(final byte[] contentBytes) throws Exception {
        return new String(contentBytes, "UTF-8");
    }

    /**
     * A null string gives null instead of throwing.
     */
    private static byte[] getBytes(final String string, final String charset) throws Exception {
        if (string == null) {
            return null;
        }
        return string.getBytes(charset);
    }

    /**
     * Only IOException is swallowed; null is skipped.
     */
    public static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (final IOException ioe) {
            // ignore
        }
    }
}
