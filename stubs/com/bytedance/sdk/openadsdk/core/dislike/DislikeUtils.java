// Stand-in for the Pangle ad SDK class DislikeUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.dislike;

public class DislikeUtils {
    public DislikeUtils() {
    }
    public static void bind(android.content.Context p0, com.bytedance.sdk.openadsdk.core.dislike.ui.DislikeDialogView p1, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p2) {}
}
