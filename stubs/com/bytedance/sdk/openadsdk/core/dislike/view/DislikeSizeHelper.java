// Stand-in for the Pangle ad SDK class DislikeSizeHelper (members from its callers).
package com.bytedance.sdk.openadsdk.core.dislike.view;

public class DislikeSizeHelper {
    private static final DislikeSizeHelper INSTANCE = new DislikeSizeHelper();
    public DislikeSizeHelper() {
    }
    public static DislikeSizeHelper getInstance() { return INSTANCE; }
    public float dipToPx(android.content.Context context, float dp) { return context == null ? dp : dp * context.getResources().getDisplayMetrics().density; }
}
