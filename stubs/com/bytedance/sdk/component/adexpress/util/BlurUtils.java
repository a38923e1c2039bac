// Stand-in for the Pangle ad SDK class BlurUtils (members from its callers).
package com.bytedance.sdk.component.adexpress.util;

public class BlurUtils {
    public BlurUtils() {
    }
    public static android.graphics.Bitmap blur(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, android.graphics.Bitmap bitmap, int radius) { return null; }
}
