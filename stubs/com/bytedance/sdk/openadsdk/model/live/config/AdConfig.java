// Stand-in for the Pangle ad SDK class AdConfig (members from its callers).
package com.bytedance.sdk.openadsdk.model.live.config;

public class AdConfig {
    public AdConfig() {
    }
}
