// Stand-in for the Pangle ad SDK class SystemUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class SystemUtils {
    public SystemUtils() {
    }
    public static Object getConnectionInfo(android.content.Context context) { return null; }
    public static Object getSignalInfo(android.content.Context context) { return null; }
}
