// Stand-in for the vivo ad SDK's cached image load task; it reads through the SDK's CacheManager.
package com.vivo.mobilead.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.unified.base.callback.LoadCallback;

public class CacheLoadTask implements Runnable {
    private final String key;
    private final int viewId;
    private final LoadCallback listener;

    public CacheLoadTask(String key, int viewId, LoadCallback listener) {
        this.key = key;
        this.viewId = viewId;
        this.listener = listener;
    }

    @Override
    public void run() {
        Bitmap bitmap = CacheManager.getInstance().getBitmap(key);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(key, bitmap));
        }
    }
}
