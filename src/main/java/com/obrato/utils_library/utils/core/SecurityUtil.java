/*
 * Encrypts and decrypts strings with AES or DES in CBC mode with PKCS5 padding, exchanging
 * ciphertext as Base64 text. Each encrypt method pairs with the decrypt method of the same
 * algorithm. Keys and plaintext become bytes through getBytes() in the platform default charset,
 * and decrypted bytes become a String in that same charset. The DES pair shares sDesIv, and the
 * AES pair uses the UTF-8 bytes of sAesIvString unless a caller passes another IV string.
 */
package com.obrato.utils_library.utils.core;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtil {
    /**
     * 8-byte IV shared by both DES methods; DES in CBC mode needs exactly one 8-byte block.
     */
    private static byte[] sDesIv = {1, 2, 3, 4, 5, 6, 7, 8};
    private static String sAesIvString = "abcdef1234567890";
    /**
     * Lazily cached UTF-8 bytes of sAesIvString, filled on the first aesEncrypt call; aesDecrypt
     * re-encodes the string and does not depend on this cache.
     */
    private static byte[] sAesIv;


    /**
     * 使用AES加密原始字符串，加密采用CBC模式
     *
     * @param msg 需要加密的字符串
     * @param key 加密Key
     * @return AES加密后的Base64字符串
     * @throws Exception
     */
    public static String aesEncrypt(String msg, String key) throws Exception {
        if (sAesIv == null) {
            sAesIv = sAesIvString.getBytes("UTF-8");
        }
        String ret = "";
        IvParameterSpec iv = new IvParameterSpec(sAesIv);
        // The key must be 16, 24 or 32 bytes after getBytes(), or cipher.init throws
        // InvalidKeyException.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
        byte[] encrypted = cipher.doFinal(msg.getBytes());
        ret = Base64.encode(encrypted);
        return ret;
    }

    /**
     * 使用AES对Base64字符串进行解密，解密采用CBC模式
     *
     * @param src 需要解密的Base64字符串
     * @param key 解密Key
     * @return AES解密后的字符串
     * @throws Exception
     */
    public static String aesDecrypt(String src, String key) throws Exception {
        String ret = "";
        // Uses the same IV string as aesEncrypt, so aesEncrypt output decrypts here with the same
        // key.
        ret = aesDecrypt(src, key, sAesIvString);
        return ret;
    }

    /**
     * 使用AES对Base64字符串进行解密，解密采用CBC模式
     *
     * @param src 需要解密的Base64字符串
     * @param key 解密Key
     * @param ivString 解密iv
     * @return AES解密后的字符串
     * @throws Exception
     */
    public static String aesDecrypt(String src, String key, String ivString) throws Exception {
        String ret = "";
        // ivString must encode to 16 UTF-8 bytes, the AES block size, or init rejects the IV.
        byte[] bytesiv = ivString.getBytes("UTF-8");
        byte[] encrypted = Base64.decode(src);
        IvParameterSpec iv = new IvParameterSpec(bytesiv);
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
        // doFinal throws BadPaddingException when the padding is invalid, as a wrong key or IV
        // usually causes, so failures surface as exceptions rather than as a returned string.
        byte[] original = cipher.doFinal(encrypted);
        ret = new String(original);
        return ret;
    }

    /**
     * 使用DES加密原始字符串，加密采用CBC模式
     *
     * @param msg 需要加密的字符串
     * @param key 加密Key
     * @return DES加密后的Base64字符串
     * @throws Exception
     */
    public static String desEncrypt(String msg, String key) throws Exception {
        String ret = "";
        IvParameterSpec iv = new IvParameterSpec(sDesIv);
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DES");
        Cipher cipher;
        cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
        byte[] encrypted = cipher.doFinal(msg.getBytes());
        ret = Base64.encode(encrypted);
        return ret;
    }

    /**
     * 使用DES对Base64字符串进行解密，解密采用CBC模式
     *
     * @param src 需要解密的Base64字符串
     * @param key 解密Key
     * @return DES解密后的字符串
     * @throws Exception
     */
    public static String desDecrypt(String src, String key) throws Exception {
        String ret = "";
        // src must be Base64 text in the form desEncrypt produces, using the same key.
        byte[] encrypted = Base64.decode(src);
        IvParameterSpec iv = new IvParameterSpec(sDesIv);
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DES");
        Cipher cipher;
        cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
        byte[] original = cipher.doFinal(encrypted);
        ret = new String(original);
        return ret;
    }
}
