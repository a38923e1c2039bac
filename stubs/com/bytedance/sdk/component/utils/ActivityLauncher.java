// Stand-in for the Pangle ad SDK class ActivityLauncher (members from its callers).
package com.bytedance.sdk.component.utils;

public class ActivityLauncher {
    public ActivityLauncher() {
    }
    public static Object startActivity(android.content.Context context, android.content.Intent intent, com.bytedance.sdk.openadsdk.core.deeplink.Callback callback) { return null; }
    public static Object startActivity(android.content.Context context, android.content.Intent intent, com.bytedance.sdk.openadsdk.core.interact.check.action.LaunchCallback callback) { return null; }
    public static void startActivity(android.content.Context context, android.content.Intent intent, LaunchCallback callback) {
        try {
            context.startActivity(intent);
            if (callback != null) callback.onSuccess();
        } catch (Throwable t) {
            if (callback != null) callback.onFailure(t);
        }
    }
    public static void startActivity(android.content.Context context, android.content.Intent intent, Callback callback) {
        try {
            context.startActivity(intent);
            if (callback != null) callback.onSuccess();
        } catch (Throwable t) {
            if (callback != null) callback.onFailure(t);
        }
    }
    public static interface Callback<T0, T1> {
        default void onFailure(Throwable throwable) {}
        default void onSuccess() {}
    }
    public static class LaunchCallback {
        public LaunchCallback() {
        }
        public void onFailure(Throwable throwable) {}
        public void onSuccess() {}
    }
}
