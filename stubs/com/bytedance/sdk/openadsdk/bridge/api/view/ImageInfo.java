// Stand-in for the Pangle ad SDK class ImageInfo (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.view;

public class ImageInfo {
    public ImageInfo() {
    }
}
