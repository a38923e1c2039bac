// Stand-in for the Pangle ad SDK class DislikeBinder (members from its callers).
package com.bytedance.sdk.openadsdk.core.dislike.helper;

public class DislikeBinder {
    public DislikeBinder() {
    }
    public static void bind(com.bytedance.sdk.openadsdk.core.dislike.model.DislikeDialog dislikeDialog, android.app.Dialog dialog, int[] location) {}
}
