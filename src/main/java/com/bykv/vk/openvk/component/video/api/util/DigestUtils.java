/*
 * Hashes strings with one MessageDigest created when the class loads, with the algorithm name
 * taken from decrypt_string, and renders the bytes as uppercase hexadecimal. The shared digest
 * object keeps internal state, so the hashing step is serialised on the class monitor. If the
 * algorithm is unavailable the digest stays null, and hashString returns a fixed fallback instead
 * of throwing.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    private final static MessageDigest digest = createDigest();

    /**
     * Hex字母表
     */
    private final static char[] hexDigits = {
            '0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'
    };

    private static MessageDigest createDigest() {
        String algorithm = decrypt_string.decrypt(new int[]{});
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private DigestUtils() {}

    public static String hashString(String str) {
        MessageDigest messageDigest = digest;

        // A null or empty input returns the same fallback as a missing digest, so callers cannot
        // tell the two cases apart.
        if (messageDigest == null || TextUtils.isEmpty(str)) {
            return decrypt_string.decrypt(new int[]{});
        }

        String charset = decrypt_string.decrypt(new int[]{});
        byte[] bytes = str.getBytes(Charset.forName(charset));
        byte[] valueBytes;

        // MessageDigest.digest both hashes and resets the shared instance. Without the lock,
        // concurrent callers could mix their input bytes.
        synchronized (DigestUtils.class) {
            valueBytes = messageDigest.digest(bytes);
        }

        return toHex(valueBytes);
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        int length = bytes.length;
        char[] chars = new char[length << 1];
        int index = 0;

        // Each byte becomes two characters, so the output is twice the input length. The masks
        // make negative bytes index 0..15: 0x3F gives "3F", and -1 (0xFF) gives "FF" instead of a
        // negative index.
        for (byte b : bytes) {
            // 高4位
            chars[index++] = hexDigits[(b & 0xF0) >> 4];
            // 低4位
            chars[index++] = hexDigits[(b & 0x0F)];
        }

        return new String(chars);
    }
}
