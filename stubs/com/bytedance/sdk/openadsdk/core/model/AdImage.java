// Stand-in for the Pangle ad SDK class AdImage (members from its callers).
package com.bytedance.sdk.openadsdk.core.model;

public class AdImage extends com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial {
    public AdImage() {
    }
    public boolean isLoaded() { return false; }
}
