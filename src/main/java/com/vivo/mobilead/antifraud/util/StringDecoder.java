/*
 * String helpers: a reversible encoding that inverts each byte's bits and writes it as hex, null
 * and empty checks with and without trimming, and random id and letter generation. decodeString
 * undoes encodeString by parsing hex pairs back to bytes and inverting them again. Both use the
 * platform default charset through getBytes and new String.
 */
package com.vivo.mobilead.antifraud.util;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.Locale;
import java.util.Random;

public final class StringDecoder {
    private static String bytesToHex(byte[] bytes) {
        StringBuilder strBuilder = new StringBuilder(bytes.length << 1);
        for (byte byteItem : bytes) {
            int unsignedByte;
            // Lifts a negative byte into 0..255, e.g. -16 becomes 240.
            for (unsignedByte = byteItem; unsignedByte < 0; unsignedByte += 256) {
            }
            // Integer.toString gives only one digit for values below 16, so a decrypted prefix is
            // appended first.
            if (unsignedByte < 0x10) {
                strBuilder.append(decrypt_string.decrypt(new int[]{3435, 91}));
            }
            strBuilder.append(Integer.toString(unsignedByte, 16));
        }
        return strBuilder.toString();
    }

    private static byte[] invertBytes(byte[] bytes) {
        byte[] inverted = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Bitwise NOT is its own inverse, which lets decodeString reuse this, e.g. 0x41 goes
            // to 0xBE and back.
            inverted[i] = (byte) (~bytes[i]);
        }
        return inverted;
    }

    private static byte[] hexToBytes(String hex) {
        byte[] hexBytes = hex.getBytes();
        int length = hexBytes.length;
        byte[] result = new byte[length / 2];
        // Input must be an even number of hex characters: an odd length makes the last two-byte
        // slice overrun and throw, and a non-hex pair throws NumberFormatException.
        for (int i = 0; i < length; i += 2) {
            result[i / 2] = (byte) Integer.parseInt(new String(hexBytes, i, 2), 16);
        }
        return result;
    }

    // Inverts every byte of the string and writes the result as hex.
    private static String encodeString(String text) {
        // E.g. "A" is byte 0x41, inverted to -66, lifted to 190 and written as "be".
        byte[] byteArray = invertBytes(text.getBytes());
        StringBuilder sb = new StringBuilder(byteArray.length << 1);
        for (byte b : byteArray) {
            int value = b;
            while (value < 0) {
                value += 256;
            }
            if (value < 0x10) {
                sb.append(decrypt_string.decrypt(new int[]{51090, 162}));
            }
            sb.append(Integer.toString(value, 16));
        }
        return sb.toString();
    }

    private static String trimOrNull(String value) {
        if (value == null) {
            return null;
        }
        return value.trim();
    }

    private static String defaultIfNull(String value) {
        return value == null ? decrypt_string.decrypt(new int[]{62334}) : value;
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Trimming first makes whitespace-only input count as empty.
     */
    private static boolean isEmptyTrimmed(String value) {
        return isEmpty(trimOrNull(value));
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    private static boolean isNotEmptyTrimmed(String value) {
        return !isEmpty(trimOrNull(value));
    }

    public static boolean equals(String first, String second) {
        // TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(first, second);
    }

    // Reverses encodeString: hex to bytes, then inverts every byte.
    public static String decodeString(String encodedStr) {
        return new String(invertBytes(hexToBytes(encodedStr)));
    }

    public static String createUniqueId() {
        // A fixed locale makes the formatting independent of the device locale; the parts are the
        // current millis and a random value from 0 to 99999.
        return String.format(Locale.CHINA, decrypt_string.decrypt(new int[]{23198, 187, 250, 179, 187, 174, 171, 250}), new Object[]{System.currentTimeMillis(), new Random().nextInt(100000)});
    }

    private static String randomLetters(int length) {
        char[] letters = new char[length];
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            // 97 plus 0..25 yields lowercase 'a' to 'z'; a negative length throws when the array
            // is created.
            letters[i] = (char) (random.nextInt(26) + 97);
        }
        return new String(letters);
    }
}
