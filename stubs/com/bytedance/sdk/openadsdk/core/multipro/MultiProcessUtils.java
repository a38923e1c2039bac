// Stand-in for the Pangle ad SDK class MultiProcessUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessUtils {
    public MultiProcessUtils() {
    }
    public static Object getProcessName() { return null; }
    public static boolean isEnabled() { return false; }
    public static boolean isMainProcess() { return false; }
    public static boolean isMultiProcess() { return false; }
    public static boolean isMultiProcessEnabled() { return false; }
}
