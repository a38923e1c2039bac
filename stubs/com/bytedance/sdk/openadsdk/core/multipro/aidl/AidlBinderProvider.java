// Stand-in for the Pangle ad SDK class AidlBinderProvider (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

public class AidlBinderProvider {
    public AidlBinderProvider() {
    }
    public static Object getBinder(android.content.Context p0) { return null; }
    public static Object getInstance(android.content.Context p0) { return null; }
}
