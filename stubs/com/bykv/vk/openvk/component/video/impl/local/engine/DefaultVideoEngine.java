// Stand-in for the Pangle ad SDK class DefaultVideoEngine: loads through the repo's video cache.
package com.bykv.vk.openvk.component.video.impl.local.engine;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.cache.CacheApi;
import com.bykv.vk.openvk.component.video.api.engine.VideoEngine;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.cache2.CacheStarter;

public class DefaultVideoEngine extends VideoEngine {
    private final CacheApi cache = new CacheStarter();

    public DefaultVideoEngine() {
    }

    @Override
    public void load(Context context, VideoAdInfo info, final LoadCallback callback) {
        cache.start(context, info, new CacheApi.CacheListener() {
            @Override
            public void onProgress(VideoAdInfo model, int code) {
            }

            @Override
            public void onSuccess(VideoAdInfo model, int code) {
                if (callback != null) callback.onComplete(model, code);
            }

            @Override
            public void onError(VideoAdInfo model, int code, String message) {
                if (callback != null) callback.onError(model, code, message);
            }
        });
    }
}
