// Stand-in for the Pangle ad SDK class VideoModelBridge (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.view;

public class VideoModelBridge {
    public VideoModelBridge() {
    }
}
