// Stand-in for the EFS APM SDK's SignUtils.
package com.efs.sdk.base.core.util.secure;

public class SignUtils {
    public static String sign(String text, String text2) {
        return null;
    }
}
