/*
 * Keeps a named thread alive only while it has work. Each send other than MSG_FINISH records the
 * latest due time and cancels any pending finish. After each dispatch, scheduleFinish queues
 * MSG_FINISH DELAY_MS later, but only when no message is due in the future. Handling MSG_FINISH
 * asks ThreadManager to remove this handler by its thread name, which quits the looper, and sets
 * finished so no further finish is queued.
 */
package com.vivo.ic.dm.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.common.decrypt_string;
import com.vivo.ic.VLog;

/**
 * Handler that removes its thread from {@link ThreadManager} once no message
 * has been handled for {@link #DELAY_MS} milliseconds.
 */
public class AutoFinishHandler extends Handler {

    private static final String TAG = AutoFinishHandler.class.getSimpleName();
    private static final boolean DEBUG = true;
    private static final int DELAY_MS = 10000;
    private static final int MSG_FINISH = -27;

    /**
     * Latest due time, in uptime milliseconds, of any message other than MSG_FINISH; stays -1
     * until one is sent.
     */
    private long lastScheduledTime = -1;
    private final String threadName;
    private boolean finished = false;

    public AutoFinishHandler(String threadName, Looper looper) {
        super(looper);
        this.threadName = threadName;
        log(decrypt_string.decrypt(new int[] { 26598, 133, 148, 131, 135, 146, 131, 198, 142, 135, 136, 130, 138, 131, 148 }));
    }

    private void scheduleFinish() {
        if (finished) {
            return;
        }
        // The delay is negative while a message is still due later: with the latest message due at
        // 5000 and the time now 3000, the delay is -2000 and no finish is queued; once that
        // message runs, the finish is queued for about 15000.
        final long lastDelay = SystemClock.uptimeMillis() - lastScheduledTime;
        log(decrypt_string.decrypt(new int[] { 52020, 85, 65, 64, 91, 102, 81, 89, 91, 66, 81, 103, 81, 88, 82, 20 })
                + lastDelay + decrypt_string.decrypt(new int[] { 20323, 14, 16 }));
        if (lastDelay >= 0) {
            removeMessages(MSG_FINISH);
            sendEmptyMessageDelayed(MSG_FINISH, DELAY_MS);
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        log(decrypt_string.decrypt(new int[] { 32413, 249, 244, 238, 237, 252, 233, 254, 245, 208, 248, 238, 238, 252, 250,
                248, 189, 240, 238, 250, 167 }) + msg.what);
        super.dispatchMessage(msg);
        // Also runs after MSG_FINISH is dispatched, but finished is already set by then, so the
        // call returns at once.
        scheduleFinish();
    }

    @Override
    public void handleMessage(Message msg) {
        log(decrypt_string.decrypt(new int[] { 47396, 76, 69, 74, 64, 72, 65, 105, 65, 87, 87, 69, 67, 65, 4, 73, 87, 67,
                30 }) + msg.what);
        if (msg.what == MSG_FINISH) {
            // Removal quits the looper once the messages already due have run, so delayed messages
            // are dropped and later posts to this handler are not delivered.
            ThreadManager.getInstance().removeHandler(threadName);
            removeMessages(MSG_FINISH);
            finished = true;
        } else {
            super.handleMessage(msg);
        }
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        log(decrypt_string.decrypt(new int[] { 24144, 35, 53, 62, 52, 29, 53, 35, 35, 49, 55, 53, 17, 36, 4, 57, 61, 53,
                112, 61, 35, 55, 106 }) + msg.what);
        if (msg.what != MSG_FINISH) {
            // Only a later due time moves the mark and drops the pending finish, so a message
            // queued far ahead holds off finishing until it has run.
            if (lastScheduledTime < uptimeMillis) {
                lastScheduledTime = uptimeMillis;
                removeMessages(MSG_FINISH);
            }
        }
        return super.sendMessageAtTime(msg, uptimeMillis);
    }

    private void log(String message) {
        if (DEBUG) {
            String ds = threadName + decrypt_string.decrypt(new int[] { 7340, 140 }) + message;
            VLog.d(decrypt_string.decrypt(new int[] { 30271, 126, 74, 75, 80, 121, 86, 81, 86, 76, 87, 119, 94, 81, 91, 83, 90,
                    77 }), ds);
        }
    }
}
