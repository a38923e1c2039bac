// Stand-in for the Pangle ad SDK's ad manager (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdManager {
    public AdManager() {
    }
    // Nothing is cached by this stand-in, so callers take their no-cache path.
    public com.bytedance.sdk.openadsdk.core.adconfig.AdResponse2 getCachedResponse(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, String adId) { return null; }
    public Object buildFromTemplate(String json) { return null; }
}
