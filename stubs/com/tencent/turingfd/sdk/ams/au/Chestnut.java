// Stand-in for the Turing risk SDK's hex and replace helper.
package com.tencent.turingfd.sdk.ams.au;

public class Chestnut {
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = Mangosteen.HEX_DIGITS[(bytes[i] >> 4) & 0xf];
            chars[i * 2 + 1] = Mangosteen.HEX_DIGITS[bytes[i] & 0xf];
        }
        return new String(chars);
    }

    public static String replace(String target, String replacement, String text) {
        return text == null ? null : text.replace(target, replacement);
    }
}
