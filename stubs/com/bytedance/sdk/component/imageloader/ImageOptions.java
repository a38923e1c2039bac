// Stand-in for the Pangle SDK's ImageOptions.
package com.bytedance.sdk.component.imageloader;

public interface ImageOptions {
    com.bytedance.sdk.component.imageloader.LoadRequest loadInto(android.widget.ImageView a0);

    com.bytedance.sdk.component.imageloader.LoadRequest loadWithListener(com.bytedance.sdk.component.imageloader.ImageListener a0);

    com.bytedance.sdk.component.imageloader.LoadRequest loadWithRetry(com.bytedance.sdk.component.imageloader.ImageListener a0, int a1);

    com.bytedance.sdk.component.imageloader.ImageOptions setBitmapProcessor(com.bytedance.sdk.component.imageloader.BitmapProcessor a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setConfig(android.graphics.Bitmap.Config a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setDiskCache(com.bytedance.sdk.component.imageloader.DiskCache a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setErrorRes(int a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setExecutor(java.util.concurrent.ExecutorService a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setFadeIn(boolean a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setKey(String a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setMaxHeight(int a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setPlaceholderRes(int a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setPreload(boolean a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setScaleMode(int a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setScaleType(android.widget.ImageView.ScaleType a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setSizeLimit(int a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setSkipMemory(boolean a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setStatusListener(com.bytedance.sdk.component.imageloader.StatusListener a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setTag(String a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setTransformer(com.bytedance.sdk.component.imageloader.ImageTransformer a0);

    com.bytedance.sdk.component.imageloader.ImageOptions setUrl(String a0);
}
