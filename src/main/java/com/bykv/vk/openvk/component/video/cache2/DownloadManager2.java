/*
 * Keeps at most one DownloadTask2 per source URL in a shared concurrent map. Repeated start
 * requests for the same video add listeners to the one existing task instead of opening new
 * downloads. Both methods lock on the class object, so the lookup-then-insert in startTask and the
 * remove-then-cancel in cancelTask cannot interleave. Tasks remove themselves through cancelTask
 * when they finish, fail or find the file already cached, so a later startTask for that URL builds
 * a fresh task. On SDK levels below M, neither method touches the map.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.content.Context;
import android.os.Build;

import com.bykv.vk.openvk.component.video.api.cache.CacheApi;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.util.Logger2;
import com.common.decrypt_string;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 任务管理类
 */
public class DownloadManager2 {
    // 以资源地址为键的下载任务
    public static final ConcurrentHashMap<String, DownloadTask2> tasks = new ConcurrentHashMap<>();

    public static void startTask(Context cxt, VideoAdInfo videoModel, CacheApi.CacheListener listener) {
        synchronized (DownloadManager2.class) {
            // A null model only logs and returns before any map access. A null listener is not
            // checked here; the task's notify loops skip null entries.
            if (videoModel == null) {
                Logger2.info(decrypt_string.decrypt(new int[]{37120, 32, 117, 114, 108, 106753, 100, 105, 114, 32, 97, 110, 100, 32, 104, 97, 115, 104, 32, 105, 115, 32, 109, 117, 115, 116, 32, 112, 114, 111, 112, 101, 114, 116, 121, 32, 32, 32, 105, 110, 32, 86, 105, 100, 101, 111, 73, 110, 102, 111, 77, 111, 100, 101, 108}));
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                DownloadTask2 task = tasks.get(videoModel.getSourceUrl());
                if (task == null) {
                    task = new DownloadTask2(cxt, videoModel);
                    tasks.put(videoModel.getSourceUrl(), task);
                    Logger2.info(decrypt_string.decrypt(new int[]{60993, 23, 40, 37, 36, 46, 7, 40, 45, 36, 12, 32, 47, 32, 38, 36, 51}), decrypt_string.decrypt(new int[]{62333, 13, 15, 24, 17, 18, 28, 25, 43, 20, 25, 24, 18, 71, 93, 93, 30, 28, 30, 21, 24, 93, 14, 20, 7, 24, 93, 64, 93}), videoModel.getSourceSize(), videoModel.getSourceUrl());
                }
                // Runs for new and existing tasks alike. On a new task, this first call performs
                // the cache check and may start the download.
                task.addListener(listener);
            }
            Logger2.info(decrypt_string.decrypt(new int[]{55462, 240, 207, 194, 195, 201, 224, 207, 202, 195, 235, 199, 200, 199, 193, 195, 212}), decrypt_string.decrypt(new int[]{42396, 236, 238, 249, 240, 243, 253, 248, 202, 245, 248, 249, 243, 166, 188, 188, 255, 253, 255, 244, 249, 188, 239, 245, 230, 249, 188, 161, 188}), videoModel.getSourceSize(), videoModel.getSourceUrl());
        }
    }

    /**
     * 移除并取消对应的下载任务
     */
    public static void cancelTask(VideoAdInfo videoModel) {
        synchronized (DownloadManager2.class) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Removing the entry before setting the flag lets a new startTask for the URL
                // create a fresh task, while the old task's read loop stops at its next chunk.
                DownloadTask2 task = tasks.remove(videoModel.getSourceUrl());
                if (task != null) {
                    task.setCancelled(true);
                }
                Logger2.info(decrypt_string.decrypt(new int[]{57789, 235, 212, 217, 216, 210, 251, 212, 209, 216, 240, 220, 211, 220, 218, 216, 207}), decrypt_string.decrypt(new int[]{3186, 0, 23, 31, 29, 4, 23, 34, 0, 23, 30, 29, 19, 22, 72, 82, 82, 17, 19, 17, 26, 23, 82, 1, 27, 8, 23, 82, 79, 82}), videoModel.getSourceSize(), videoModel.getSourceUrl());
            }
        }
    }

}
