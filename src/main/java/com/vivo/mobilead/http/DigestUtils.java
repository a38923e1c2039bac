/*
 * Hashes a string's bytes, taken in the platform default charset, with a MessageDigest whose
 * algorithm name is decoded at runtime, and returns the digest as lowercase hex; a missing
 * algorithm is rethrown to the caller.
 */
package com.vivo.mobilead.http;

import com.common.decrypt_string;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    public static final String digestHex(String s) throws NoSuchAlgorithmException {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        byte[] btInput = s.getBytes();
        MessageDigest mdInst = null;
        try {
            mdInst = MessageDigest.getInstance(decrypt_string.decrypt(new int[]{23863, 122, 115, 2}));
        } catch (NoSuchAlgorithmException e) {
            throw e;
        }
        mdInst.update(btInput);
        byte[] md = mdInst.digest();
        int j = md.length;
        char[] str = new char[j * 2];
        int k = 0;
        for (int i = 0; i < j; i++) {
            byte byte0 = md[i];
            // Each byte becomes two hex chars, high nibble first; the 0xf mask drops the sign bits
            // the unsigned shift leaves on a negative byte, so byte 0xA3 gives 'A','3', lowered to
            // "a3" at the end.
            str[k++] = hexDigits[byte0 >>> 4 & 0xf];
            str[k++] = hexDigits[byte0 & 0xf];
        }
        return (new String(str)).toLowerCase();
    }

}
