package com.valnezo.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Utility class for validating keys and key/value pairs.
 */
public final class KeyValidator {

    /**
     * Checks whether the given key equals the decoded reference key
     */
    public static boolean isMatchingKey(String key) throws UnsupportedEncodingException {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The shift is 0x80 minus the sign of the timeout, so it is 127 for a positive timeout and
        // 128 for zero.
        return decodeText(null, null, 0x80 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), decrypt_string.decrypt(new int[]{33293, 133, 135, 132, 133, 137, 138, 136, 139, 136, 137, 142, 143, 140})).intern().equals(key);
    }

    /**
     * Checks if the key and token pair are valid
     * Both must be within the acceptable length range
     */
    public static boolean hasValidPair(String key, String token) {
        // Both values must pass the same range check with a bound of 64 (0x100 / 4).
        return (StringUtils.isLengthInRange(key, 0x100 / 0x04))
                && (StringUtils.isLengthInRange(token, 0x100 / 0x04));
    }
    /**
     * Returns true when the key is not yet in the map and the map already holds
     * at least the maximum number of entries (one more if the encoded key is present)
     */
    public static boolean canInsertKey(Map<String, String> map, String newKey) throws UnsupportedEncodingException {
        if (map.containsKey(newKey)) {
            return false;
        }
        int seed = containsEncodedKey(map) ? 0x1 : 0x0;
        // The encoded key, when present, does not count toward the limit of 5.
        return map.size() >= seed + 0x5;
    }

    /**
     * Checks if a map contains a specific encoded key
     */
    private static boolean containsEncodedKey(Map<String, String> map) throws UnsupportedEncodingException {
        return map.containsKey(decodeText(null, null, ((ViewConfiguration.getWindowTouchSlop() >> 0x8) + 0x7f), decrypt_string.decrypt(new int[]{40455, 143, 141, 142, 143, 131, 128, 130, 129, 130, 131, 132, 133, 134})).intern());
    }

    private static int offset = 0xa9;
    private static boolean useCharString = true, useByteString = true;
    private static char[] table = {0x10a, 0x10d, 0x11a, 0x108, 0x112, 0x117, 0x11d, 0x10b, 0x115, 0x118};

    /**
     * Decodes text by reading the input backwards and mapping it through a character table
     */
    private static String decodeText(String ascii, int[] intData, int shift, String byteData) throws UnsupportedEncodingException {
        byte[] byteInput = byteData != null ? byteData.getBytes(decrypt_string.decrypt(new int[]{15853, 164, 190, 162, 192, 213, 213, 216, 212, 192, 220})) : null;
        char[] charInput = ascii != null ? ascii.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] localTable = KeyValidator.table;
            int localOffset = KeyValidator.offset;
            // While useByteString is true, only this branch runs.
            if (useByteString) {
                char[] output = new char[CipherState.length = byteInput.length];
                CipherState.index = 0;
                while (CipherState.index < CipherState.length) {
                    // Input is read back to front. Byte plus shift must land in 0..9. Bytes are
                    // signed, so -125 with shift 128 picks table[3], and then the offset is
                    // subtracted.
                    output[CipherState.index] = (char) (localTable[byteInput[CipherState.length - 1 - CipherState.index] + shift] - localOffset);
                    CipherState.index++;
                }
                return new String(output);
            }
            if (useCharString) {
                char[] output = new char[CipherState.length = charInput.length];
                CipherState.index = 0;
                while (CipherState.index < CipherState.length) {
                    output[CipherState.index] = (char) (localTable[charInput[CipherState.length - 1 - CipherState.index] - shift] - localOffset);
                    CipherState.index++;
                }
                return new String(output);
            }
            char[] output = new char[CipherState.length = intData.length];
            CipherState.index = 0x0;
            while (CipherState.index < CipherState.length) {
                output[CipherState.index] = (char) (localTable[intData[CipherState.length - 1 - CipherState.index] - shift] - localOffset);
                CipherState.index++;
            }
            return new String(output);
        }
    }

}
