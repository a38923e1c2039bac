// Stand-in for the Pangle ad SDK class UiUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.ui;

import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;

public class UiUtils {
    public UiUtils() {
    }
    public static float getDensity(android.content.Context context) { return DisplayUtils.getDensity(context); }
    public static float getScreenHeight(android.content.Context context) { return DisplayUtils.getScreenHeight(context); }
    public static int getScreenWidth(android.content.Context context) { return DisplayUtils.getScreenWidth(context); }
    public static Object getViewLocation(android.view.View view) { return DisplayUtils.getLocationOnScreen(view); }
    public static Object getViewSize(android.view.View view) { return DisplayUtils.getViewSize(view); }
}
