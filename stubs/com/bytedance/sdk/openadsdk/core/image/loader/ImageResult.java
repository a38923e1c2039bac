// Stand-in for the Pangle ad SDK class ImageResult (members from its callers).
package com.bytedance.sdk.openadsdk.core.image.loader;

public class ImageResult {
    public ImageResult() {
    }
    public ImageResult(byte[] p0, int p1) {
    }
    public ImageResult(android.graphics.Bitmap p0, int p1) {
    }
    public boolean isSuccess() { return false; }
}
