// Stand-in for the WeChat open SDK's MD5 helper.
package com.tencent.mm.opensdk.utils;

import java.security.MessageDigest;

public final class b {
    /** Lower-case hex MD5 of the bytes, or null when MD5 is unavailable. */
    public static String c(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte x : digest) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
