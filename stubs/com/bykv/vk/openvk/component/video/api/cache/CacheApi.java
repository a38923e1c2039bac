// Stand-in for the Pangle video SDK's preload interface and its listener.
package com.bykv.vk.openvk.component.video.api.cache;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;

public interface CacheApi {
    void start(Context context, VideoAdInfo videoModel, CacheListener listener);

    interface CacheListener {
        void onProgress(VideoAdInfo model, int code);

        void onSuccess(VideoAdInfo model, int code);

        void onError(VideoAdInfo model, int code, String message);
    }
}
