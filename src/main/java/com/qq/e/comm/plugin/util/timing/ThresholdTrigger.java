/*
 * Turns elapsed-time ticks into callbacks: every tick is passed to the ThresholdCallback as
 * progress, and onThresholdReached fires once, when elapsed time first meets the callback's
 * threshold. A LifecycleTimerController is created only when setCallbackAndSchedule is called with
 * schedule set to true. stop destroys that controller.
 */
package com.qq.e.comm.plugin.util.timing;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.ads.comm.plugin.util.Logger2;

public class ThresholdTrigger {

    private static final String TAG = "c";

    private ThresholdCallback callback;
    /**
     * Latches after the first report; volatile so a write made on one thread is seen by ticks
     * running on another.
     */
    private volatile boolean reported;
    private final AdInfo3 context;
    private LifecycleTimerController timer;

    public ThresholdTrigger(AdInfo3 context) {
        this.context = context;
    }

    public void stop() {
        Logger2.logMessage(TAG, com.common.decrypt_string.decrypt(new int[]{48824, 220, 221, 203, 204, 202, 215, 193}));

        if (timer != null) {
            timer.destroy();
        }
    }

    public void onTime(long elapsed) {
        Object[] objects = new Object[1];
        objects[0] = elapsed;
        Logger2.logFormatted(TAG, com.common.decrypt_string.decrypt(new int[]{28908, 131, 130, 184, 133, 129, 137, 158, 184, 133, 143, 135, 204, 214, 204, 201, 159}), objects);

        // Progress goes out on every tick, before any threshold check.
        callback.onProgress(elapsed);

        // Read again on every tick, so the callback may move its threshold between ticks.
        long threshold = callback.getThreshold();

        // Long.MAX_VALUE turns the report off; progress is still delivered above.
        if (threshold == Long.MAX_VALUE) {
            return;
        }

        // Report only once, when the elapsed time first reaches the threshold
        if (reported || elapsed < threshold) {
            return;
        }

        Object[] objects1 = new Object[2];
        objects1[0] = elapsed;
        objects1[1] = threshold;
        Logger2.logFormatted(TAG, com.common.decrypt_string.decrypt(new int[]{30996, 103, 113, 122, 112, 52, 102, 113, 99, 117, 102, 112, 99864, 119, 97, 102, 102, 113, 122, 96, 64, 125, 121, 113, 46, 52, 49, 103, 56, 52, 102, 113, 99, 117, 102, 112, 52, 96, 125, 121, 113, 46, 52, 49, 103}), objects1);

        // Set before the call so that an onTime reached from inside the callback cannot report a
        // second time.
        reported = true;
        callback.onThresholdReached(elapsed);
    }

    public void setCallback(ThresholdCallback callback) {
        setCallbackAndSchedule(callback, false);
    }

    /**
     * With schedule false only the callback is replaced; a controller made earlier keeps ticking
     * into the new callback.
     */
    public void setCallbackAndSchedule(ThresholdCallback callback, boolean schedule) {
        this.callback = callback;
        if (schedule) {
            timer = new LifecycleTimerController(context, this);
        }
    }
}
