// Stand-in for the Pangle SDK's ProcessUtils.
package com.bytedance.sdk.component.utils;

public class ProcessUtils {
    public static String getProcessName(android.content.Context context) {
        return null;
    }

    public static boolean isMainProcess(android.content.Context context) {
        return false;
    }
    public static String getCurrentProcessName(android.content.Context context) { return null; }
    public static boolean isSupportedProcess(android.content.Context context) { return false; }
}
