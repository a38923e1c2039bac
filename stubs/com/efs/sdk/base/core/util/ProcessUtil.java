// Stand-in for the EFS APM SDK's ProcessUtil.
package com.efs.sdk.base.core.util;

public class ProcessUtil {
    public static String getCurrentProcessName() {
        return null;
    }
}
