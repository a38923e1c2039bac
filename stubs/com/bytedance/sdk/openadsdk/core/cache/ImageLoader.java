// Stand-in for the Pangle ad SDK class ImageLoader (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class ImageLoader {
    public ImageLoader() {
    }
    public static interface Callback<T0, T1> {
        default void onCancel() {}
        default void onFailed() {}
        default void onStateChanged(int p0, Object p1) {}
        default void onSuccess(com.bytedance.sdk.openadsdk.core.image.loader.ImageResult p0, com.bytedance.sdk.component.imageloader.LoadResult p1) {}
    }
}
