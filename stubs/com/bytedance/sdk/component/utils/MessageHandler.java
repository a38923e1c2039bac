// Stand-in for the Pangle ad SDK class MessageHandler (members from its callers).
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
    private final Callback callback;

    public interface Callback {
        void handleMessage(Message message);
    }

    public MessageHandler(Looper looper, Callback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        if (callback != null) {
            callback.handleMessage(message);
        }
    }
}
