// Stand-in for the Pangle ad SDK class DislikeUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.dislike;

public class DislikeUtils {
    public DislikeUtils() {
    }
    public static void bind(android.content.Context context, com.bytedance.sdk.openadsdk.core.dislike.ui.DislikeDialogView dialogView, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {}
}
