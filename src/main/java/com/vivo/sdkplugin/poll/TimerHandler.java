/*
 * Turns one message into a repeating tick on the given looper. schedule posts a what=1 message
 * after periodMillis; dispatchMessage passes each such message to onTick. onTick counts the tick,
 * notifies the callback and posts the next message. The chain stops when cancel removes the
 * pending message or the count reaches maxTicks.
 */
package com.vivo.sdkplugin.poll;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.LOG;

/**
 * Handler that repeats a tick every period, up to maxTicks times (no limit when maxTicks is below 1).
 */

public class TimerHandler extends Handler {
    private final String taskName;
    private final long periodMillis;
    private final int maxTicks;
    private final TaskCallback listener;

    /**
     * Touched only by onTick on the looper thread and never reset. Once the limit is reached, a
     * later schedule posts one message that onTick then ignores.
     */
    private int tickCount = 0;

    public TimerHandler(Looper looper, String taskName, long periodMillis, int maxTicks, TaskCallback listener) {
        super(looper);
        this.taskName = taskName;
        this.periodMillis = periodMillis;
        this.maxTicks = maxTicks;
        this.listener = listener;
    }

    private void onTick() {
        String message = decrypt_string.decrypt(new int[]{51193, 162, 180, 182, 183, 176, 173, 182, 171, 166, 191, 181,
                182, 184, 173, 164, 156, 129, 156, 154, 140, 141, 156, 180, 150, 151, 144, 141, 150, 139, 195, 154, 140,
                139, 139, 156, 151, 141, 196}) + tickCount
                + decrypt_string.decrypt(new int[]{24632, 20, 24, 85, 89, 64, 24, 5, 24}) + maxTicks
                + decrypt_string.decrypt(new int[]{45265, 253, 241, 165, 176, 162, 186, 159, 176, 188, 180, 241, 236,
                241}) + taskName
                + decrypt_string.decrypt(new int[]{42086, 74, 70, 18, 15, 11, 3, 70, 91, 70}) + periodMillis;
        LOG.d(decrypt_string.decrypt(new int[]{6875, 150, 180, 181, 178, 175, 180, 169, 147, 186, 181, 191, 183, 190,
                169}), message);

        // Example with maxTicks 3: ticks at counts 0, 1 and 2 run and repost. The message at count
        // 3 returns without reposting, which ends the chain. A maxTicks of 0 or below skips this
        // check entirely.
        if (maxTicks >= 1 && maxTicks <= tickCount) {
            return;
        }
        tickCount++;
        if (listener != null) {
            listener.onTimerTick(taskName);
        }
        // The next message is posted after the callback returns, so each period is measured from
        // the end of the callback, and a slow callback stretches the spacing.
        sendMessageDelayed(createTickMessage(), periodMillis);
    }

    private Message createTickMessage() {
        Message message = new Message();
        message.what = 1;
        return message;
    }

    public void schedule() {
        // Removing any pending tick first leaves exactly one queued, so repeated schedule calls do
        // not speed up the rate.
        if (hasMessages(1)) {
            removeMessages(1);
        }
        sendMessageDelayed(createTickMessage(), periodMillis);
    }

    public void cancel() {
        removeMessages(1);
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Normal handling runs first, and only what=1 messages go on to onTick.
        super.dispatchMessage(msg);
        if (msg.what == 1) {
            onTick();
        }
    }
}
