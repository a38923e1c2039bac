// Stand-in for the Pangle SDK's ImageOptions.
package com.bytedance.sdk.component.imageloader;

public interface ImageOptions {
    com.bytedance.sdk.component.imageloader.LoadRequest loadInto(android.widget.ImageView imageView);

    com.bytedance.sdk.component.imageloader.LoadRequest loadWithListener(com.bytedance.sdk.component.imageloader.ImageListener imageListener);

    com.bytedance.sdk.component.imageloader.LoadRequest loadWithRetry(com.bytedance.sdk.component.imageloader.ImageListener imageListener, int retryCount);

    com.bytedance.sdk.component.imageloader.ImageOptions setBitmapProcessor(com.bytedance.sdk.component.imageloader.BitmapProcessor bitmapProcessor);

    com.bytedance.sdk.component.imageloader.ImageOptions setConfig(android.graphics.Bitmap.Config config);

    com.bytedance.sdk.component.imageloader.ImageOptions setDiskCache(com.bytedance.sdk.component.imageloader.DiskCache diskCache);

    com.bytedance.sdk.component.imageloader.ImageOptions setErrorRes(int errorRes);

    com.bytedance.sdk.component.imageloader.ImageOptions setExecutor(java.util.concurrent.ExecutorService executorService);

    com.bytedance.sdk.component.imageloader.ImageOptions setFadeIn(boolean fadeIn);

    com.bytedance.sdk.component.imageloader.ImageOptions setKey(String key);

    com.bytedance.sdk.component.imageloader.ImageOptions setMaxHeight(int maxHeight);

    com.bytedance.sdk.component.imageloader.ImageOptions setPlaceholderRes(int placeholderRes);

    com.bytedance.sdk.component.imageloader.ImageOptions setPreload(boolean preload);

    com.bytedance.sdk.component.imageloader.ImageOptions setScaleMode(int scaleMode);

    com.bytedance.sdk.component.imageloader.ImageOptions setScaleType(android.widget.ImageView.ScaleType scaleType);

    com.bytedance.sdk.component.imageloader.ImageOptions setSizeLimit(int sizeLimit);

    com.bytedance.sdk.component.imageloader.ImageOptions setSkipMemory(boolean skipMemory);

    com.bytedance.sdk.component.imageloader.ImageOptions setStatusListener(com.bytedance.sdk.component.imageloader.StatusListener statusListener);

    com.bytedance.sdk.component.imageloader.ImageOptions setTag(String tag);

    com.bytedance.sdk.component.imageloader.ImageOptions setTransformer(com.bytedance.sdk.component.imageloader.ImageTransformer transformer);

    com.bytedance.sdk.component.imageloader.ImageOptions setUrl(String url);
}
