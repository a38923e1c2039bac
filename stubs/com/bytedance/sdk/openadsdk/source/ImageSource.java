// Stand-in for the Pangle ad SDK class ImageSource (members from its callers).
package com.bytedance.sdk.openadsdk.source;

public class ImageSource {
    public ImageSource() {
    }
    public ImageSource(String p0, String p1) {
    }
}
