// Stand-in for the Pangle ad SDK class UiUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.ui;

import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;

public class UiUtils {
    public UiUtils() {
    }
    public static float getDensity(android.content.Context p0) { return DisplayUtils.getDensity(p0); }
    public static float getScreenHeight(android.content.Context p0) { return DisplayUtils.getScreenHeight(p0); }
    public static int getScreenWidth(android.content.Context p0) { return DisplayUtils.getScreenWidth(p0); }
    public static Object getViewLocation(android.view.View p0) { return DisplayUtils.getLocationOnScreen(p0); }
    public static Object getViewSize(android.view.View p0) { return DisplayUtils.getViewSize(p0); }
}
