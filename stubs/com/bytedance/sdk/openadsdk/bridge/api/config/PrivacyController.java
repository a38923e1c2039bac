// Stand-in for the Pangle ad SDK class PrivacyController (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.config;

public class PrivacyController {
    public PrivacyController() {
    }
    public com.bytedance.sdk.openadsdk.bridge.api.config.CustomLocation getCustomLocation() { return null; }
    public boolean isCanUseLocation() { return false; }
}
