// Stand-in for the Pangle downloader's ParamEncryptor.
package com.ss.android.socialbase.appdownloader.envcheck;

public class ParamEncryptor {
    public static String transform(String p0, String p1) {
        return null;
    }

    public static String decryptParam(String p0) {
        return null;
    }

    public static String decryptParam(String p0, String p1) {
        return null;
    }

    public static String decrypt(String p0, String p1) {
        return null;
    }
}
