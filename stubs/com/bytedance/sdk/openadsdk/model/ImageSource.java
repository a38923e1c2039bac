// Stand-in for the Pangle ad SDK class ImageSource (members from its callers).
package com.bytedance.sdk.openadsdk.model;

public class ImageSource {
    public ImageSource() {
    }
    public Object key;
    public Object url;
}
