/*
 * Starts image and data loads by URL. load answers an empty or null URL with an error callback of
 * code 40219 through TaskExecutor, and otherwise hands a LoadRunnable to AdTools. The single
 * instance owns a HandlerThread, and LoadRunnable posts its bookkeeping runnables to that thread's
 * Handler. The static loaders map, keyed by URL, lets concurrent requests for the same URL share
 * one in-flight LoadTask.
 */
package com.vivo.mobilead.util.imageloader;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.AdTools;
import com.vivo.mobilead.util.TaskExecutor;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.concurrent.ConcurrentHashMap;

public class ImageLoader {

    /**
     * Keyed by URL and touched from worker threads and the handler thread, hence the concurrent
     * map.
     */
    private static ConcurrentHashMap<String, LoadTask> loaders = new ConcurrentHashMap<>();

    private static volatile ImageLoader instance;

    private HandlerThread thread;

    private Handler handler;

    private ImageLoader() {
        // The thread is started before its looper is read; getLooper needs a running thread to
        // return a looper for the Handler.
        thread = new HandlerThread(decrypt_string.decrypt(new int[]{30578, 36, 27, 4, 29, 59, 31, 19, 21, 23, 30, 29, 19, 22, 23, 0}));
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static ConcurrentHashMap getLoaders() {
        return loaders;
    }

    /**
     * Double-checked locking on a volatile field, so the HandlerThread is created and started
     * once.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public static Handler getHandler(ImageLoader imageLoader) {
        return imageLoader.handler;
    }

    public void load(String url) {
        load(url, null);
    }

    public void load(final String url, final ImageLoadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            TaskExecutor.getInstance().execute(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    if (callback != null) {
                        callback.onError(new VivoAdError(decrypt_string.decrypt(new int[]{42330, 117243, 115283, 129829, 127248, 120954, 115210, 88662, 129952, 77556, 78999, 77455}), 40219));
                    }
                }
            });
            return;
        }

        AdTools.execute(new LoadRunnable(this, url, callback));
    }
}
