/*
 * Hashes a string with a MessageDigest whose algorithm name and charset come from decrypt_string
 * at runtime, and renders byte arrays as lowercase hexadecimal text, two characters per byte with
 * the high nibble first.
 */
package com.bytedance.sdk.component.digest;

import com.common.decrypt_string;

import java.security.MessageDigest;
import java.util.Objects;

public class DigestUtils {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns null for null or empty input and also when any exception is thrown, such as an
     * unknown algorithm or charset, so callers must check for null rather than catch errors.
     */
    public static String hashString(String s) {
        if (s == null || s.length() == 0) {
            return null;
        }
        try {
            String algorithm = decrypt_string.decrypt(
                    new int[]{2000, 157, 148, 229});
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(s.getBytes(decrypt_string.decrypt(
                    new int[]{11482, 143, 142, 156, 247, 226})));
            return toHexString(messageDigest.digest());
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String toHexString(byte[] data) {
        Objects.requireNonNull(data, decrypt_string.decrypt(
                new int[]{43784, 106, 113, 124, 109, 123, 40, 97, 123, 40, 102, 125, 100, 100}));
        return toHexString(data, 0, data.length);
    }

    public static String toHexString(byte[] data, int offset, int length) {
        Objects.requireNonNull(data, decrypt_string.decrypt(
                new int[]{34605, 79, 84, 89, 72, 94, 13, 68, 94, 13, 67, 88, 65, 65}));
        // Rejects a negative offset or a range that runs past the end of the array before any
        // output is allocated.
        if (offset < 0 || (offset + length) > data.length) {
            throw new IndexOutOfBoundsException();
        }

        // two characters from the hex value.
        final char[] out = new char[length << 1];

        // outIndex: 用来记录out目前被赋值到哪一位了
        // ix: 用来记录data当前的byte被读取到哪一个位置了
        for (int outIndex = 0, ix = 0; ix < length; outIndex += 2, ix++) {
            // Masking with 0xFF turns the signed byte into 0..255, so byte -1 becomes 255 and maps
            // to "ff" instead of giving a negative index.
            final int v = data[offset + ix] & 0xFF;
            out[outIndex] = HEX_DIGITS[(v >> 4)]; // 右移 4 位,取 1 字节中的高四位
            out[outIndex + 1] = HEX_DIGITS[(v & 0x0F)]; // 取 1 字节中的低四位
        }

        return new String(out, 0, out.length);
    }

}
