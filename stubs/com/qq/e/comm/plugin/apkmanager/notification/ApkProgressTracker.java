// Stand-in for the GDT SDK's interface of what shows an APK download's progress.
package com.qq.e.comm.plugin.apkmanager.notification;

import android.graphics.Bitmap;

import java.util.concurrent.Future;

public interface ApkProgressTracker {

    void start();

    void onProgress(long bytesRead, long totalBytes);

    void setListener(PendingIntentProvider listener);

    void setIconFuture(Future<Bitmap> future);

    void onFinish();

    void onSuccess(String message);

    void onFailed(String errorText);
}
