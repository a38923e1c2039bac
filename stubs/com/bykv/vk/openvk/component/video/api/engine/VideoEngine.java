// Stand-in for the Pangle ad SDK class VideoEngine (members from its callers).
package com.bykv.vk.openvk.component.video.api.engine;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.preload.VideoPreloader;

public class VideoEngine {
    private final VideoPreloader preloader;

    public VideoEngine() {
        this(null);
    }
    // Hands each load to the repo's preloader.
    public VideoEngine(VideoPreloader preloader) {
        this.preloader = preloader;
    }
    public void load(android.content.Context context, com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo, com.bytedance.sdk.openadsdk.core.video.track.LoadCallback callback) {}
    // A finished preload completes the load; an error fails it; a retry is left to the preloader.
    public void load(Context context, VideoAdInfo info, final LoadCallback callback) {
        if (preloader == null) {
            return;
        }
        preloader.preload(context, info, new VideoPreloader.PreloadCallback() {
            @Override
            public void onFinish(VideoAdInfo videoAdInfo, int key) {
                if (callback != null) callback.onComplete(videoAdInfo, key);
            }

            @Override
            public void onRetry(VideoAdInfo videoAdInfo, int key, String reason) {
            }

            @Override
            public void onError(VideoAdInfo videoAdInfo, int key) {
                if (callback != null) callback.onError(videoAdInfo, key, null);
            }
        });
    }
    public static interface LoadCallback {
        default void onComplete(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo, int code) {}
        default void onError(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo, int code, String message) {}
        default void onStart(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo, int code) {}
    }
}
