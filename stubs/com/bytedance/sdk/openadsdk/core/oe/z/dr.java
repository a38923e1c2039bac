// Stand-in for the Pangle ad SDK class dr (members from its callers).
package com.bytedance.sdk.openadsdk.core.oe.z;

public class dr {
    public dr() {
    }
    public dr(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.r adInfo, String p2) {
    }
    public boolean lb() { return false; }
    public int oe() { return 0; }
}
