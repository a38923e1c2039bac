/*
 * Converts between bytes and hex text and exposes string encryption and decryption entry points
 * whose work is delegated to an external call. Encoding writes two hex digits per byte, high
 * nibble first. Decoding reads digit pairs through a lookup map that accepts upper and lower case.
 */
package com.qq.e.comm.plugin.dns;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.charset.Constants;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import yaq.gdtadv;

public class HexCipher {
    /**
     * Maps each hex digit in either case to its value 0 to 15; any other character has no entry
     * and looks up as null.
     */
    private static final Map<Character, Byte> HEX_VALUES = new HashMap<Character, Byte>() {
        {
            put('0', (byte) 0x00);
            put('1', (byte) 0x01);
            put('2', (byte) 0x02);
            put('3', (byte) 0x03);
            put('4', (byte) 0x04);
            put('5', (byte) 0x05);
            put('6', (byte) 0x06);
            put('7', (byte) 0x07);
            put('8', (byte) 0x08);
            put('9', (byte) 0x09);
            put('A', (byte) 0x0A);
            put('B', (byte) 0x0B);
            put('C', (byte) 0x0C);
            put('D', (byte) 0x0D);
            put('E', (byte) 0x0E);
            put('F', (byte) 0x0F);
            put('a', (byte) 0x0A);
            put('b', (byte) 0x0B);
            put('c', (byte) 0x0C);
            put('d', (byte) 0x0D);
            put('e', (byte) 0x0E);
            put('f', (byte) 0x0F);
        }
    };

    private static final HashMap<String, Cipher> encryptCipherCache = new HashMap<String, Cipher>();
    private static final HashMap<String, Cipher> decryptCipherCache = new HashMap<String, Cipher>();

    public static String encryptString(String data, String key) throws Exception {
        return (String)gdtadv.getobjresult(293,1,data,key);
    }

    /**
     * Masks both nibbles with 15 so negative bytes still index correctly, e.g. -1 (0xFF) gives
     * indices 15 and 15. Null or empty input returns a fixed string instead.
     */
    private static String bytesToHex(byte[] bytes) {
        if (bytes != null && bytes.length != 0) {
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            byte[] data = bytes;
            int length = bytes.length;

            String hex = decrypt_string.decrypt(new int[]{47057,225,224,227,226,229,228,231,230,233,232,144,147,146,149,148,151});

            for(int index = 0; index < length; ++index) {
                byte value = data[index];
                builder.append(hex.charAt(value >> 4 & 15));
                builder.append(hex.charAt(value & 15));
            }

            return builder.toString();
        } else {
            return decrypt_string.decrypt(new int[]{13510});
        }
    }

    /**
     * Encodes with the plugin's shared charset constant, not the platform default.
     */
    private static byte[] stringToBytes(String str) {
        return str.getBytes(Constants.CHARSET);
    }

    public static String decryptString(String hexString, String seed) throws Exception {
        return (String)gdtadv.getobjresult(294,1,hexString,seed);
    }

    /**
     * Null or empty input returns null, and an odd length throws. Each pair gives high << 4 | low,
     * e.g. "7f" gives 0x7F. A character missing from the map looks up as null, which fails when
     * unboxed.
     */
    private static byte[] hexToBytes(String hexString) {
        if (hexString != null && hexString.length() != 0) {
            if (hexString.length() % 2 != 0) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{54700,197,194,218,205,192,197,200,140,196,201,212,140,201,194,207,195,200,201,200,140,223,216,222,197,194,203}));
            } else {
                int length = hexString.length() / 2;
                byte[] result = new byte[length];

                for(int index = 0; index < length; ++index) {
                    byte high = HEX_VALUES.get(hexString.charAt(2 * index));
                    byte low = HEX_VALUES.get(hexString.charAt(2 * index + 1));
                    result[index] = (byte)((high << 4 | low & 15) & 255);
                }

                return result;
            }
        } else {
            return null;
        }
    }
}
