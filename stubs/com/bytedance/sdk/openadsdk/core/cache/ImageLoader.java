// Stand-in for the Pangle ad SDK class ImageLoader (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

import com.bytedance.sdk.component.imageloader.ImageTransformer;
import com.bytedance.sdk.component.imageloader.LoadResult;
import com.bytedance.sdk.openadsdk.core.image.loader.ImageResult;
import com.bytedance.sdk.openadsdk.source.ImageSource;

public class ImageLoader {
    public ImageLoader() {
    }
    public static interface Callback<T0, T1> {
        default void onCancel() {}
        default void onFailed() {}
        default void onStateChanged(int state, Object data) {}
        default void onSuccess(com.bytedance.sdk.openadsdk.core.image.loader.ImageResult imageResult, com.bytedance.sdk.component.imageloader.LoadResult loadResult) {}
    }

    // Hands the request on to the SDK's image loader.
    public static void loadImage(ImageSource source, int width, int height, Callback callback, String tag,
                                 int timeoutMs, ImageTransformer transformer, boolean enableReject) {
        if (source == null) {
            if (callback != null) callback.onFailed();
            return;
        }
        new com.bytedance.sdk.openadsdk.core.image.loader.ImageLoader().load(toModel(source), adapt(callback),
                width, height, tag, timeoutMs, transformer, enableReject);
    }

    public static void cacheImage(ImageSource source, int width, int height, Callback callback, String tag) {
        loadImage(source, width, height, callback, tag, 0, null, false);
    }

    private static com.bytedance.sdk.openadsdk.model.ImageSource toModel(ImageSource source) {
        com.bytedance.sdk.openadsdk.model.ImageSource model = new com.bytedance.sdk.openadsdk.model.ImageSource();
        model.url = source.url;
        model.key = source.key;
        return model;
    }

    private static com.bytedance.sdk.openadsdk.core.image.loader.ImageLoader.LoadCallback adapt(final Callback callback) {
        return new com.bytedance.sdk.openadsdk.core.image.loader.ImageLoader.LoadCallback() {
            @Override
            public void onSuccess(LoadResult result, ImageResult image) {
                if (callback != null) callback.onSuccess(image, result);
            }

            @Override
            public void onError(int code, String message, Throwable exception) {
                if (callback != null) callback.onFailed();
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
