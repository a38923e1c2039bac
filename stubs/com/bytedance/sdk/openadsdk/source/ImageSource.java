// Stand-in for the Pangle ad SDK class ImageSource (members from its callers).
package com.bytedance.sdk.openadsdk.source;

public class ImageSource {
    public String url;
    public String key;

    public ImageSource() {
    }
    public ImageSource(String url, String key) {
        this.url = url;
        this.key = key;
    }
}
