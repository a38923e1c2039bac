/*
 * Delivers a cache hit found by LoadRunnable to its callback, run through TaskExecutor.
 */
package com.vivo.mobilead.util.imageloader;

import android.graphics.Bitmap;

import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;

public class ResultRunnable extends SafeRunnable {

    public final LoadRunnable runnable;
    public final byte[] data;
    public final File file;
    public final Bitmap bitmap;

    public ResultRunnable(LoadRunnable runnable, byte[] data, File file, Bitmap bitmap) {
        this.runnable = runnable;
        this.data = data;
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public void safelyRun() {
        if (runnable.callback != null) {
            // Data and file are both null only for a bitmap URL, so onBitmapLoaded is chosen;
            // bytes or a file go to onDataLoaded. Without a callback nothing happens.
            if (data == null && file == null) {
                runnable.callback.onBitmapLoaded(runnable.url, bitmap);
            } else {
                runnable.callback.onDataLoaded(runnable.url, data, file);
            }
        }
    }
}
