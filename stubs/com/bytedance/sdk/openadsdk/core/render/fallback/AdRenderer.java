// Stand-in for the Pangle ad SDK class AdRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.render.fallback;

public class AdRenderer {
    public AdRenderer() {
    }
    public void notifyResult(boolean success) {}
    public void renderAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, org.json.JSONObject json) {}
}
