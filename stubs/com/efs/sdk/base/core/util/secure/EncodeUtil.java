// Stand-in for the EFS APM SDK's EncodeUtil.
package com.efs.sdk.base.core.util.secure;

public class EncodeUtil {
    public static String base64DecodeToStr(byte[] bytesValue) {
        return null;
    }

    public static String md5(String text) {
        return null;
    }

    public static Object urlEncode(String text) {
        return null;
    }
    public static String base64EncodeToStr(String text) {
        return null;
    }
}
