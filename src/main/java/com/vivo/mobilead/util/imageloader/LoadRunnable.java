/*
 * Runs one load request off the caller's thread. It checks CacheManager first and answers a hit
 * through a ResultRunnable. On a miss it either joins the LoadTask already registered for the URL
 * or creates one. URLs ending in a particular suffix are treated as raw data (bytes, plus a file
 * on Android P and later), and all others as bitmaps. The creator of a task waits for it, fans the
 * outcome out to every registered callback, and then posts a CompleteRunnable to the ImageLoader
 * handler thread.
 */
package com.vivo.mobilead.util.imageloader;

import android.graphics.Bitmap;
import android.os.Build;

import com.common.decrypt_string;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.model.LoadResult;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.AdTools;
import com.vivo.mobilead.util.TaskExecutor;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class LoadRunnable extends SafeRunnable {

    public final ImageLoader imageLoader;

    public final String url;

    public final ImageLoadCallback callback;

    public LoadRunnable(final ImageLoader imageLoader, String url, final ImageLoadCallback callback) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void safelyRun() {
        Bitmap bitmap = null;
        byte[] data = null;
        File file = null;
        if (url.endsWith(decrypt_string.decrypt(new int[]{42640, 190, 247, 249, 246}))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                file = CacheManager.getInstance().getPrimaryFile(url);
            }
            data = CacheManager.getInstance().readBytes(url);
        } else {
            bitmap = CacheManager.getInstance().getBitmap(url);
        }

        // 没有缓存
        if (bitmap == null && data == null && file == null) {
            LoadTask loadTask = (LoadTask) ImageLoader.getLoaders().get(url);
            // Another request is already loading this URL, so this callback is queued onto that
            // task on the handler thread instead of starting a second fetch. With a null callback
            // there is nothing to queue, so a new task is started and replaces the map entry.
            if (loadTask != null && callback != null) {
                ImageLoader.getHandler(imageLoader).post(new PendingCallbackRunnable(LoadRunnable.this));
            } else {
                loadTask = new LoadTask.LoadRequest(url).setCallback(callback).build();
                ImageLoader.getLoaders().put(url, loadTask);
                Future<LoadResult> future = AdTools.submit(loadTask);
                try {
                    // Blocks this worker for at most 10 seconds. A timeout, an interruption or a
                    // failure inside call lands in the catch and is delivered with code 402110.
                    LoadResult result = future.get(10000, TimeUnit.MILLISECONDS);
                    VivoAdError error = result.error;
                    if (error == null) {
                        if (!url.endsWith(decrypt_string.decrypt(new int[]{42640, 190, 247, 249, 246}))) {
                            loadTask.deliverBitmap(result.bitmap);
                        } else {
                            loadTask.deliverData(result.data, result.file);
                        }
                    } else {
                        loadTask.deliverError(error);
                    }
                } catch (Exception e) {
                    if (loadTask != null) {
                        loadTask.deliverError(new VivoAdError(decrypt_string.decrypt(new int[]{3556, 94404, 92852, 89924, 98969, 98401, 92178}), 402110));
                    }
                } finally {
                    // Runs whether delivery succeeded or failed, so the handler thread is notified
                    // every time this runnable created a task.
                    ImageLoader.getHandler(imageLoader).post(new CompleteRunnable(LoadRunnable.this));
                }
            }
        } else {
            // 有缓存
            TaskExecutor.getInstance().execute(new ResultRunnable(LoadRunnable.this, data, file, bitmap));
        }
    }
}
