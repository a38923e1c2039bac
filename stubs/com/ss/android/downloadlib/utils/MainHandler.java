// Stand-in for the Pangle downloader's MainHandler.
package com.ss.android.downloadlib.utils;

import android.os.Looper;
import android.os.Message;
import com.ss.android.downloadlib.addownload.AdDownloadHandlerImpl;

public class MainHandler {
    public static class MessageCallback {
    }

    public MainHandler(Looper p0, AdDownloadHandlerImpl p1) {
    }

    public MainHandler() {
    }

    public Object post(Runnable p0) {
        return null;
    }

    public void sendMessage(Message p0) {
    }

    public void removeCallbacksAndMessages(Object p0) {
    }
}
