/*
 * Encrypts and decrypts strings with a symmetric cipher built from caller-supplied key and IV
 * strings, carrying ciphertext as Base64 text. encryptAes and decryptAes form a pair: output of
 * one, given the same key and iv, is input to the other. Each method catches failures, logs or
 * prints them, and returns null instead of throwing. The legacy decrypt path takes no IV and uses
 * a transformation name produced by xorDecode, cached in the static transformation field after its
 * first successful build.
 */
package com.bytedance.sdk.component.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * Filled by decryptAesLegacy on its first call and reused by every later call in the process.
     */
    private static String transformation;

    /**
     * 加密
     *
     * @param content 需要加密的内容
     * @param iv      向量iv
     * @param key     加密密码
     */
    public static String encryptAes(String content, String iv, String key) {
        // The key is built outside any try block, so a null key throws a NullPointerException here
        // instead of returning null; key bytes come from the platform default charset.
        SecretKeySpec key2 = new SecretKeySpec(key.getBytes(), decrypt_string.decrypt(new int[]{9267, 114, 118, 96}));
        String algorithm =
                decrypt_string.decrypt(new int[]{63888, 209, 213, 195, 191, 211, 210, 211, 191, 192, 219, 211, 195, 165, 192, 241, 244, 244, 249, 254, 247});
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(algorithm);
            IvParameterSpec vector = new IvParameterSpec(iv.getBytes());
            // If the cipher rejects the key length or the IV, the error is logged and the method
            // returns null before any content is touched.
            cipher.init(Cipher.ENCRYPT_MODE, key2, vector);
        } catch (Throwable e) {
            LogUtils.logError(e.getMessage());
            return null;
        }
        try {
            // Content is encoded with an explicitly named charset, and the ciphertext is
            // Base64-encoded with DEFAULT flags, which inserts line breaks that Base64.decode in
            // decryptAes accepts.
            byte[] data = cipher.doFinal(
                    content.getBytes(decrypt_string.decrypt(new int[]{9376, 213, 212, 198, 141, 152})));
            return Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Throwable e) {
            LogUtils.logError(e.getMessage());
            return null;
        }

    }


    /**
     * 解密
     *
     * @param data 需要解密的内容
     * @param iv   向量iv
     * @param key  解密密码
     */
    public static String decryptAes(String data, String iv, String key) {
        // Null or empty input returns null before any decoding or key work.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        byte[] encodeData = null;
        byte[] encryptKeys = null;
        SecretKeySpec key2 = null;

        try {
            encodeData = Base64.decode(data, Base64.DEFAULT);
            encryptKeys = key.getBytes();
        } catch (Throwable e) {
            LogUtils.logError(e.getMessage());
            return null;
        }

        try {
            key2 = new SecretKeySpec(encryptKeys,
                    decrypt_string.decrypt(new int[]{63894, 215, 211, 197}));
        } catch (Throwable e) {
            LogUtils.logError(e.getMessage());
            return null;
        }

        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(decrypt_string.decrypt(new int[]{25059, 162, 166, 176, 204, 160, 161, 160, 204, 179, 168, 160, 176, 214, 179, 130, 135, 135, 138, 141, 132}));
            IvParameterSpec vector = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key2, vector);
            byte[] results = cipher.doFinal(encodeData);
            // Plaintext bytes are turned back into a string with the platform default charset.
            return new String(results);
        } catch (Throwable e) {
            LogUtils.logError(e.getMessage());
            return null;
        }

    }


    @Deprecated
    public static String decryptAesLegacy(String content,
                                          String password) {
        // Null or empty content returns null; any later failure is printed and also returns null.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        byte[] encodeData = null;
        byte[] encryptKeys = null;
        SecretKeySpec key = null;

        try {
            encodeData = Base64.decode(content, Base64.DEFAULT);
            encryptKeys = password.getBytes();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        try {
            key = new SecretKeySpec(encryptKeys,
                    decrypt_string.decrypt(new int[]{24245, 244, 240, 230}));
        // the transformation name is XOR-decoded once and cached
        if (TextUtils.isEmpty(transformation)) {
            // This check sits inside the try, so a failure while building the name is caught and
            // returns null like any cipher error.
            transformation = xorDecode(
                    decrypt_string.decrypt(new int[]{10366, 63, 59, 45, 81, 61, 60, 61, 81, 46, 53, 61, 45, 75, 46, 31, 26, 26, 23, 16, 25}));
        }

            Cipher cipher = Cipher.getInstance(transformation);
            // init is called without an IV parameter, unlike decryptAes.
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] results = cipher.doFinal(encodeData);
            return new String(results);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Builds a mask as long as the input, zero everywhere except indexes 4, 5 and 6 (values 6, 1,
     * 1), so only those three characters change; input shorter than 7 characters throws
     * ArrayIndexOutOfBoundsException. Example: "abcdefgh" becomes "abcdcgfh", since 'e'^6 is 'c',
     * 'f'^1 is 'g' and 'g'^1 is 'f'.
     */
    public static String xorDecode(String encoded) {
        int[] xorArrays = new int[encoded.length()];
        xorArrays[4] = 6;
        xorArrays[5] = 1;
        xorArrays[6] = 1;
        return new String(xorBytes(encoded.getBytes(), xorArrays));
    }

    /**
     * XORs each byte with the mask entry at i modulo mask length, repeating the mask over longer
     * input, and returns the input array itself when either argument is null or empty. Example:
     * values {10, 20, 30} with mask {1, 2} give {11, 22, 31}.
     */
    public static byte[] xorBytes(byte[] values, int[] xorBytes) {
        if (values == null || values.length == 0 || xorBytes == null || xorBytes.length == 0) {
            return values;
        }

        int maxLen = values.length;

        byte[] results = new byte[maxLen];
        for (int i = 0; i < values.length; i++) {
            int xorIndex = i % xorBytes.length;
            results[i] = (byte) (values[i] ^ xorBytes[xorIndex]);
        }
        return results;
    }


}
