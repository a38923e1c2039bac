// Stand-in for the Pangle ad SDK class ImageLoaderHolder (members from its callers).
package com.bytedance.adsdk.ugeno;

public class ImageLoaderHolder {
    public ImageLoaderHolder() {
    }
    public static interface LoadCallback {
        default void onBitmapLoaded(android.graphics.Bitmap p0) {}
    }
}
