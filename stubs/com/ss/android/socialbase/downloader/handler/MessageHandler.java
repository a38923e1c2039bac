// Stand-in for the Pangle downloader's MessageHandler.
package com.ss.android.socialbase.downloader.handler;

import android.os.Looper;
import com.ss.android.socialbase.downloader.segment.Callback;
import android.os.Message;

public class MessageHandler {
    public static class Callback {
    }

    public Message obtainMessage(int p0) {
        return null;
    }

    public void sendMessageDelayed(Message p0, long p1) {
    }

    public MessageHandler(Looper p0, Callback p1) {
    }

    public MessageHandler() {
    }
}
