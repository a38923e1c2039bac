/*
 * Wraps a SegmentListener so that each segment callback is logged on the caller's thread and
 * delivered to the wrapped listener on a dedicated looper thread. The constructor starts that
 * thread at once and records the creation time in milliseconds. onSegmentReceived logs the name
 * and then, when a listener is set, posts a task to the thread's Handler; the task forwards only
 * non-empty names.
 */
package com.valnezo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronSourceLogger;
import com.valnezo.mediationsdk.logger.IronSourceLoggerManager;
import com.valnezo.mediationsdk.sdk.SegmentListener;

import java.util.Date;

public class SegmentListenerProxy implements SegmentListener {

    private final LooperThread looperThread = new LooperThread();
    private SegmentListener segmentListener;
    public long creationTime;

    public SegmentListenerProxy() {
        this.looperThread.start();
        creationTime = new Date().getTime();
    }

    public void setSegmentListener(SegmentListener segmentListener) {
        this.segmentListener = segmentListener;
    }

    /**
     * The Handler is created inside the thread's run(), so until that has happened getHandler()
     * returns null and the runnable is dropped without a retry.
     */
    public void postToHandler(Runnable runnable) {
        LooperThread looperThread = this.looperThread;
        if (looperThread == null) {
            return;
        }
        Handler handler = looperThread.getHandler();
        if (handler != null) {
            handler.post(runnable);
        }
    }

    /**
     * looperThread is final and set at construction, so the result here depends in practice only
     * on obj being non-null.
     */
    public boolean isValid(Object obj) {
        return obj != null && this.looperThread != null;
    }


    @Override
    public void onSegmentReceived(final String segmentName) {
        String msg = decrypt_string.decrypt(new int[]{49614, 161, 160, 157, 171, 169, 163, 171, 160, 186, 156, 171, 173, 171, 167, 184, 171, 170, 230}) + segmentName + decrypt_string.decrypt(new int[]{33608, 97});
        IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.CALLBACK, msg, 1);
        if (isValid(segmentListener)) {
            postToHandler(() -> {
                // Empty or null names are still logged above but never forwarded. Example:
                // onSegmentReceived("") writes the log line and posts a task that does nothing.
                if (!TextUtils.isEmpty(segmentName)) {
                    segmentListener.onSegmentReceived(segmentName);
                }
            });
        }
    }

    public class LooperThread extends Thread {
        private Handler handler;
        public final SegmentListenerProxy owner;

        private LooperThread() {
            super();
            owner = SegmentListenerProxy.this;
        }

        public Handler getHandler() {
            return this.handler;
        }

        // Runs a looper on this thread so that posted callbacks are handled here.
        @Override
        public void run() {
            // prepare() must come first because the no-argument Handler constructor binds to the
            // current thread's looper; loop() then blocks and runs posted tasks until the looper
            // quits.
            Looper.prepare();
            this.handler = new Handler();
            Looper.loop();
        }
    }
}
