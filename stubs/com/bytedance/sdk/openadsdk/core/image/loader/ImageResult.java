// Stand-in for the Pangle ad SDK class ImageResult (members from its callers).
package com.bytedance.sdk.openadsdk.core.image.loader;

public class ImageResult {
    public ImageResult() {
    }
    public ImageResult(byte[] result, int headerValue) {
    }
    public ImageResult(android.graphics.Bitmap result, int headerValue) {
    }
    public boolean isSuccess() { return false; }
}
