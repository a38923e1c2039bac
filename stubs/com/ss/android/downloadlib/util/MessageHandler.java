// Stand-in for the Pangle downloader's MessageHandler.
package com.ss.android.downloadlib.util;

import android.os.Message;

public class MessageHandler {
    public static class MessageCallback {
    }

    public void sendMessage(Message p0) {
    }
}
