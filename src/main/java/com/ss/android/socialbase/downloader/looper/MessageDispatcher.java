/*
 * Runs repeating tasks on one background HandlerThread shared by every instance. scheduleTask
 * posts a message that carries the task. When it fires, handleMessage calls getDelay and reposts
 * the task with that delay while the delay is positive, so the work lives in getDelay and repeats
 * until it returns zero or less. release drops the handler and its pending messages, after which
 * scheduleTask does nothing.
 */
package com.ss.android.socialbase.downloader.looper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

public final class MessageDispatcher implements Handler.Callback {
    /**
     * Volatile so a null set by release is seen by scheduleTask on other threads. Each instance
     * has its own Handler on the shared looper, so release removes only this instance's messages.
     */
    private volatile Handler handler = new Handler(LooperThread.getLooper(), this);

    public interface DelayedTask {
        long getDelay();
    }

    public static class LooperThread {
        private static final Looper looper;

        static {
            // The static block runs once, on first use of LooperThread. The thread is never quit,
            // so the looper lives as long as the process.
            HandlerThread looperThread = new HandlerThread(decrypt_string.decrypt(new int[]{49480, 12, 39, 63, 38, 36, 39, 41, 44, 31, 41, 60, 43, 32, 12, 39, 47}));
            looperThread.start();
            looper = looperThread.getLooper();
        }

        public static Looper getLooper() {
            return looper;
        }
    }

    public static Looper getLooper() {
        return LooperThread.getLooper();
    }

    public void release() {
        // Copying the field to a local keeps the null check and removeCallbacksAndMessages on the
        // same handler object.
        Handler handler = this.handler;
        if (handler != null) {
            this.handler = null;
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Messages with any other what value are ignored but still reported as handled.
        if (msg.what == 0) {
            try {
                DelayedTask task = (DelayedTask) msg.obj;
                long delay = task.getDelay();
                // A positive delay reschedules the task
                if (delay > 0) {
                    // For example, a delay of 1000 runs getDelay again about one second later. If
                    // release has run in between, scheduleTask finds no handler and the chain
                    // ends.
                    scheduleTask(task, delay);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return true;
    }

    public void scheduleTask(DelayedTask task, long delay) {
        Handler handler = this.handler;
        if (handler != null) {
            Message message = Message.obtain();
            message.what = 0;
            message.obj = task;
            handler.sendMessageDelayed(message, delay);
        }
    }
}
