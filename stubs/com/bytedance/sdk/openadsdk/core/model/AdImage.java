// Stand-in for the Pangle ad SDK class AdImage (members from its callers).
package com.bytedance.sdk.openadsdk.core.model;

public class AdImage {
    public AdImage() {
    }
    public String getUrl() { return null; }
    public boolean isLoaded() { return false; }
}
