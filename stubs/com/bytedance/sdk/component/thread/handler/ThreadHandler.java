// Stand-in for the Pangle SDK's handler bound to its own HandlerThread.
package com.bytedance.sdk.component.thread.handler;

import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.Dispatcher2;

public class ThreadHandler extends Dispatcher2 {
    private final HandlerThread thread;

    public ThreadHandler(HandlerThread thread, Dispatcher2.Listener listener) {
        super(thread.getLooper(), listener);
        this.thread = thread;
    }

    public HandlerThread getThread() {
        return thread;
    }

    public void release() {
        removeCallbacksAndMessages(null);
        thread.quit();
    }
}
