// Stand-in for the Pangle ad SDK class ScreenUtils (members from its callers).
package com.bytedance.sdk.component.adexpress.util;

public class ScreenUtils {
    public ScreenUtils() {
    }
    public static int getFullScreenHeight(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity) { return 0; }
    public static int getScreenHeight(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity) { return 0; }
}
