// Stand-in for the Pangle downloader's holder of the main-thread handler.
package com.ss.android.downloadlib;

import android.os.Handler;
import android.os.Looper;

public class HandlerHolder {
    private static final HandlerHolder INSTANCE = new HandlerHolder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HandlerHolder getInstance() {
        return INSTANCE;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
