/*
 * Maps each cache key directly to a file of the same name inside cacheDir and can wipe that
 * directory. findFile and obtainFile both only build the path: neither checks the disk nor tracks
 * entries. clearAll cancels pending cache updates, clears stored records of type 1 and deletes the
 * files, and clearAsync runs clearAll on a background task.
 */
package com.bykv.vk.openvk.component.video.proxy.cache;

import android.content.Context;

import com.bykv.vk.openvk.component.video.cache.CacheUpdater;
import com.bykv.vk.openvk.component.video.cache.VideoSettings;
import com.bykv.vk.openvk.component.video.database.VideoCacheStore;
import com.bykv.vk.openvk.component.video.util.TaskExecutor;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.common.decrypt_string;

import java.io.File;

public class DirectoryCache extends BaseCache {
    public File cacheDir;

    public File fileFor(String key) {
        return new File(cacheDir, key);
    }

    public void clearAll() {
        CacheUpdater.getInstance().cancelAll();
        Context context = VideoSettings.getContext();
        if (context != null) {
            VideoCacheStore.getInstance(context).clearType(1);
        }

        // listFiles gives null when cacheDir is missing or is not a readable directory; by then
        // the update cancel and the record clear have already run.
        File[] allFiles = cacheDir.listFiles();
        if (allFiles == null) {
            return;
        }
        for (File file : allFiles) {
            try {
                file.delete();
            } catch (Throwable ignored) {
                continue;
            }
        }
    }

    @Override
    public File findFile(String key) {
        return fileFor(key);
    }

    public void clearAsync() {
        TaskExecutor.dispatchTask(new NamedTask(decrypt_string.decrypt(new int[]{48656, 115, 124, 117, 113, 98})) {
            @Override
            public void run() {
                clearAll();
            }
        });
    }

    @Override
    public File obtainFile(String key) {
        return fileFor(key);
    }
}
