/*
 * Starts caching for one video by passing the model and listener to DownloadManager2.
 * DownloadManager2 reuses the download task for that source URL or creates a new one. This method
 * then writes a log line and notifies VideoConfig's listener.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.cache.CacheApi;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.util.Logger2;
import com.bykv.vk.openvk.component.video.config.VideoConfig;
import com.common.decrypt_string;

public class CacheStarter implements CacheApi {
    @Override
    public void start(Context cxt, VideoAdInfo videoModel, CacheListener listener) {
        DownloadManager2.startTask(cxt, videoModel, listener);
        Logger2.info(decrypt_string.decrypt(new int[]{60352, 133, 184, 165, 163, 224, 163, 172, 165, 161, 178, 224, 182, 169, 164, 165, 175, 224, 163, 161, 163, 168, 165, 237, 237, 224, 144, 178, 165}));
        VideoConfig.notifyListener();
    }
}
