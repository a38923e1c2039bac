// Stand-in for the Pangle ad SDK class DislikeSizeHelper (members from its callers).
package com.bytedance.sdk.openadsdk.core.dislike.view;

public class DislikeSizeHelper {
    private static final DislikeSizeHelper INSTANCE = new DislikeSizeHelper();
    public DislikeSizeHelper() {
    }
    public static DislikeSizeHelper getInstance() { return INSTANCE; }
    public float dipToPx(android.content.Context p0, float p1) { return p0 == null ? p1 : p1 * p0.getResources().getDisplayMetrics().density; }
}
