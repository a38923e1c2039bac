// Stand-in for the Pangle ad SDK class MainThreadHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class MainThreadHandler {
    public MainThreadHandler() {
    }
    public static Object sessionFlag;
    public static android.os.Handler getHandler() { return null; }
    public static android.os.Handler getMainHandler() { return null; }
}
