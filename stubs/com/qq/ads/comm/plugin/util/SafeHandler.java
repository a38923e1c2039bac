// Stand-in for the GDT SDK's handler that keeps a failing message from killing its thread.
package com.qq.ads.comm.plugin.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class SafeHandler extends Handler {

    public SafeHandler(Handler.Callback callback, Looper looper) {
        super(looper, callback);
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Throwable e) {
            Log.e("SafeHandler", "message " + msg.what + " failed", e);
        }
    }
}
