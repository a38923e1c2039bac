/*
 * Turns a byte array into text of two entries per byte, looked up in a sixteen-entry string table
 * that is built once when the class loads.
 */
package com.qq.e.comm.managers.plugin;

import com.common.decrypt_string;

public class HexEncoder {
    /**
     * Indexed by values 0 to 15: toHex takes one entry for the high half and one for the low half
     * of each byte, so the table must keep exactly sixteen entries.
     */
    private static final String[] HEX_DIGITS = new String[]{
            decrypt_string.decrypt(new int[]{61466,42}), decrypt_string.decrypt(new int[]{3648,113}), decrypt_string.decrypt(new int[]{40686,220}), decrypt_string.decrypt(new int[]{62162,225}), decrypt_string.decrypt(new int[]{44054,34}),
            decrypt_string.decrypt(new int[]{17420,57}), decrypt_string.decrypt(new int[]{9062,80}), decrypt_string.decrypt(new int[]{36867,52}), decrypt_string.decrypt(new int[]{55657,81}), decrypt_string.decrypt(new int[]{64485,220}),
            decrypt_string.decrypt(new int[]{28219,90}), decrypt_string.decrypt(new int[]{45936,18}), decrypt_string.decrypt(new int[]{25936,51}), decrypt_string.decrypt(new int[]{17172,112}), decrypt_string.decrypt(new int[]{16620,137}),
            decrypt_string.decrypt(new int[]{29013,51})
    };

    public static String toHex(byte[] bytes) {
        StringBuffer buff = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int x = bytes[i];
            // Java bytes are signed, so a negative value is moved into 0..255. For example, byte
            // -1 becomes 255, which gives indexes 255/16 = 15 and 255%16 = 15. An empty array
            // yields an empty string.
            x = (x < 0) ? x + 256 : x;
            buff.append(HexEncoder.HEX_DIGITS[x / 16] + HexEncoder.HEX_DIGITS[x % 16]);
        }
        return buff.toString();
    }
}
