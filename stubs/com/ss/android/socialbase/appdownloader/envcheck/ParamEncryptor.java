// Stand-in for the Pangle downloader's ParamEncryptor.
package com.ss.android.socialbase.appdownloader.envcheck;

public class ParamEncryptor {
    public static String transform(String value, String key) {
        return null;
    }

    public static String decryptParam(String value) {
        return null;
    }

    public static String decryptParam(String value, String key) {
        return null;
    }

    public static String decrypt(String value, String key) {
        return null;
    }
}
