// Stand-in for the Pangle video SDK's preloader interface and its callback.
package com.bykv.vk.openvk.component.video.api.preload;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;

public interface VideoPreloader {
    void preload(Context context, VideoAdInfo videoAdInfo, PreloadCallback callback);

    interface PreloadCallback {
        void onFinish(VideoAdInfo videoAdInfo, int key);

        void onRetry(VideoAdInfo videoAdInfo, int key, String reason);

        void onError(VideoAdInfo videoAdInfo, int key);
    }
}
