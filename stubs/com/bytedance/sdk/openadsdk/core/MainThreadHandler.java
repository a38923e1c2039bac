// Stand-in for the Pangle ad SDK class MainThreadHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class MainThreadHandler {
    public MainThreadHandler() {
    }
    public static final java.util.concurrent.atomic.AtomicBoolean sessionFlag = new java.util.concurrent.atomic.AtomicBoolean(false);
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());
    public static android.os.Handler getHandler() { return MAIN; }
    public static android.os.Handler getMainHandler() { return MAIN; }
}
