// Stand-in for the Pangle ad SDK class UiUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.ui;

public class UiUtils {
    public UiUtils() {
    }
    public static float getDensity(com.bytedance.sdk.openadsdk.core.component.reward.controller.Context p0) { return 0f; }
    public static float getScreenHeight(com.bytedance.sdk.openadsdk.core.component.reward.controller.Context p0) { return 0f; }
    public static int getScreenWidth(com.bytedance.sdk.openadsdk.core.component.reward.controller.Context p0) { return 0; }
    public static Object getViewLocation(Object p0) { return null; }
    public static Object getViewLocation(android.view.View p0) { return null; }
    public static Object getViewSize(Object p0) { return null; }
    public static Object getViewSize(android.view.View p0) { return null; }
}
