// Stand-in for the GDT SDK's payload cipher (its keys live in the SDK's native library).
package com.qq.ads.comm.plugin.util;

public class CipherUtil {

    /**
     * Without the SDK's keys, which live in its native library, data is handed back as it is.
     */
    public static byte[] decrypt(byte[] data) throws DecryptException {
        if (data == null) {
            throw new DecryptException("no data");
        }
        return data;
    }

    public static String encryptString(String text) {
        return text;
    }

    public static String decryptString(String text) {
        return text;
    }

    public static byte[] encryptBytes(byte[] data) {
        return data;
    }

    public static byte[] decryptBytes(byte[] data) {
        return data;
    }

    public static class DecryptException extends Exception {
        public DecryptException(String message) {
            super(message);
        }
    }

    public static class CipherDataException extends Exception {
        public CipherDataException(String message) {
            super(message);
        }
    }
}
