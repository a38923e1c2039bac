// Stand-in for the Pangle ad SDK class AdInfo (members from its callers).
package com.bytedance.sdk.openadsdk.model.ad.info;

public class AdInfo extends com.bytedance.sdk.openadsdk.bridge.api.view.VideoModelBridge {
    public AdInfo() {
    }
    public java.util.Map<String, String> getAttributes() { return null; }
    public String getDescription() { return null; }
    public String getDetail() { return null; }
    public String getIdentifier() { return null; }
    public String getName() { return null; }
    public String getPolicy() { return null; }
    public String getVendor() { return null; }
    public String getVersion() { return null; }
}
