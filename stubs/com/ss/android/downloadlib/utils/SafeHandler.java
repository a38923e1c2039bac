// Stand-in for the Pangle downloader's SafeHandler.
package com.ss.android.downloadlib.utils;

import android.os.Looper;
import android.os.Message;
import com.ss.android.downloadlib.addownload.DownloadCheckHandler;
import com.ss.android.downloadlib.addownload.manage.DownloadRecord;

public class SafeHandler {
    public static class Callback {
    }

    public SafeHandler(Looper p0, DownloadCheckHandler p1) {
    }

    public SafeHandler() {
    }

    public Message obtainMessage(int p0, DownloadRecord p1) {
        return null;
    }

    public void sendMessageDelayed(Message p0, int p1) {
    }
}
