// Stand-in for the Pangle ad SDK class ActivityStarter (members from its callers).
package com.bytedance.sdk.component.utils;

public class ActivityStarter {
    public ActivityStarter() {
    }
    public static void startActivity(android.content.Context p0, android.content.Intent p1, Object p2) {}
    public static Object startActivity(android.content.Context p0, android.content.Intent p1, com.bytedance.sdk.openadsdk.core.endcard.web.Callback p2) { return null; }
    public static Object startActivity(android.content.Context p0, android.content.Intent p1, com.bytedance.sdk.openadsdk.core.widget.webclient.Callback p2) { return null; }
    public static interface Callback<T0, T1> {
        default void onError(Throwable p0) {}
        default void onFailure(Throwable p0) {}
        default void onSuccess() {}
    }
}
