// Stand-in for the Pangle SDK's ImageBase.
package com.bytedance.adsdk.ugeno.widget.image;

public class ImageBase {
    public ImageBase(android.content.Context a0) {
    }

    public ImageBase() {
    }

    public void render() {
    }

    public void setAttribute(String a0, String a1) {
    }
}
