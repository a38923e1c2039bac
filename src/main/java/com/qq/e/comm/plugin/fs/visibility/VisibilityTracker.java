/*
 * Polls a bound video player every 500ms and passes its state, duration and current position to
 * registered playback listeners, which are held weakly. A listener stops receiving ticks once it
 * returns false or has been garbage-collected. Calls are expected in this order: addItem, then
 * bindController (which starts polling), then setStarted to force an immediate tick. reset cancels
 * polling and drops all listeners.
 */
package com.qq.e.comm.plugin.fs.visibility;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.TaskScheduler;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.e.comm.plugin.video2.AdEventType;
import com.qq.e.comm.plugin.video2.VideoPlayer;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VisibilityTracker {

    private final String logTag = VisibilityTracker.class.getSimpleName();
    private final PollTimer pollTimer;
    /**
     * A copy-on-write list lets addItem or reset run while onTick is iterating; the iterator works
     * on a snapshot and never throws ConcurrentModificationException.
     */
    private final List<TrackedItem> items = new CopyOnWriteArrayList<>();
    /**
     * While true, onTick reports AdEventType.STOPPED to listeners instead of the player's own
     * state.
     */
    private boolean started;
    /**
     * Held weakly so the tracker does not keep the player alive; once the player is collected the
     * timer cancels itself on the next tick.
     */
    private WeakReference<VideoPlayer> controllerRef;

    public VisibilityTracker() {
        Logger2.logMessage(logTag, decrypt_string.decrypt(new int[]{17418, 99, 100, 99, 126, 42, 92, 99, 110, 111, 101, 90, 102, 107, 115,
                89, 115, 100, 105}));
        // A Long.MAX_VALUE duration makes the timer tick every 500ms until it is cancelled.
        pollTimer = new PollTimer(Long.MAX_VALUE, 500L);
    }

    public void reset() {
        Logger2.logMessage(logTag, decrypt_string.decrypt(new int[]{1479, 148, 190, 169, 164, 231, 180, 179, 168, 183, 233, 233, 233}));
        if (pollTimer != null) {
            pollTimer.cancel();
        }

        if (items.size() > 0) {
            items.clear();
        }
    }

    public void addItem(PlaybackListener effector) {
        if (effector == null) {
            return;
        }
        Logger2.logMessage(logTag, decrypt_string.decrypt(new int[]{49835, 217, 206, 204, 194, 216, 223, 206, 217, 139, 145, 139}) + effector.getClass().getSimpleName());
        TrackedItem trackedItem = new TrackedItem();
        // The listener is held weakly; its class name is copied so the item can still be logged
        // after the listener is collected.
        trackedItem.listenerRef = new WeakReference<>(effector);
        trackedItem.name = effector.getClass().getSimpleName();
        items.add(trackedItem);
    }

    public void bindController(VideoPlayer controller) {
        if (controller == null) {
            Logger2.log(decrypt_string.decrypt(new int[]{18849, 210, 206, 212, 211, 194, 196, 129, 215, 200, 197, 196, 206,
                    129, 209, 205, 192, 216, 196, 211, 129, 200, 210, 129, 207, 212, 205, 205}));
            return;
        }
        Logger2.logMessage(logTag, decrypt_string.decrypt(new int[]{45832, 91, 109, 124, 40, 91, 103, 125, 122, 107, 109, 40, 88, 100, 105,
                113, 109, 122, 40, 50, 40}) + controller.getClass().getSimpleName());
        // Polling starts only here, and only for a non-null controller.
        this.controllerRef = new WeakReference<>(controller);
        pollTimer.start();
        Logger2.logMessage(logTag, decrypt_string.decrypt(new int[]{44002, 177, 155, 140, 129, 194, 145, 150, 131, 144, 150, 204, 204, 204}));
    }

    public void setStarted(boolean started) {
        // Calls made before bindController are ignored, because onTick dereferences controllerRef.
        if (controllerRef == null) {
            return;
        }
        this.started = started;
        if (pollTimer != null) {
            // Posts an immediate tick with 0 through ThreadUtil, so listeners see the new flag
            // without waiting up to 500ms.
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    pollTimer.onTick(0L);
                }
            });
        }
    }

    public void stop() {
        // Clears the flag and pushes one more tick; it does not cancel the timer.
        setStarted(false);
    }

    public class PollTimer extends TaskScheduler {

        /**
         * The player's duration is fetched on the first active listener and then reused; a value
         * of 0 causes it to be queried again on the next tick.
         */
        private int cachedDuration = 0;

        public PollTimer(long duration, long progressInterval) {
            super(duration, progressInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Logger2.logMessage(logTag, decrypt_string.decrypt(new int[]{9662, 209, 208, 234, 215, 221, 213, 158, 132, 158}) + millisUntilFinished);

            // A collected player means there is nothing left to poll, so the timer cancels itself.
            VideoPlayer controller = controllerRef.get();
            if (controller == null) {
                Logger2.logMessage(logTag,
                        decrypt_string.decrypt(new int[]{42381, 202, 201, 217, 219, 228, 233, 232, 226, 221, 225, 236,
                        244, 232, 255, 173, 255, 232, 225, 232, 236, 254, 232, 233, 161, 173, 254, 249, 226, 253, 173,
                        249, 228, 238, 230, 163}));
                cancel();
                return;
            }

            Iterator<TrackedItem> iterator = items.iterator();
            long start = System.currentTimeMillis();
            while (iterator.hasNext()) {

                TrackedItem trackedItem = iterator.next();
                PlaybackListener effector = trackedItem.listenerRef.get();
                String prefix = decrypt_string.decrypt(new int[]{25076, 167, 129, 150, 135, 151, 134, 157, 150, 145, 134,
                        177, 154, 128, 157, 128, 141, 175});
                if (effector == null) {
                    Logger2.logMessage(logTag, prefix + trackedItem.name + decrypt_string.decrypt(new int[]{30156, 145, 236, 168, 169, 191, 184, 190, 163,
                            181, 169, 168, 236, 243, 236, 236, 162, 163, 236, 162, 169, 169, 168, 236, 191, 181, 162,
                            175, 226}));
                    // A collected listener is marked inactive for good, but its item stays in the
                    // list and is logged as skipped on every later tick.
                    trackedItem.active = false;
                }

                if (trackedItem.active) {
                    Logger2.logMessage(logTag, prefix + trackedItem.name + decrypt_string.decrypt(new int[]{25382, 123, 6, 73, 72, 6, 117, 95, 72, 69}));
                    if (cachedDuration == 0) {
                        cachedDuration = controller.getDuration();
                    }

                    // While the flag is set, a fixed state is reported instead of the player's own
                    trackedItem.active = effector.onProgress(started ? AdEventType.STOPPED : controller.getVideoState(), cachedDuration, controller.getCurrentPosition());
                } else {
                    Logger2.logMessage(logTag, prefix + trackedItem.name + decrypt_string.decrypt(new int[]{13430, 43, 86, 24, 25, 86, 24, 19, 19, 18, 86, 5,
                            15, 24, 21, 88}));
                }
            }

            long cost = System.currentTimeMillis() - start;
            String costMessage = decrypt_string.decrypt(new int[]{1784, 140, 145, 155, 147, 212, 216, 171, 129, 150, 155, 216,
                    155, 151, 139, 140, 216, 194, 216}) + cost;
            // Ticks that take more than 200ms across all listeners are logged through a separate
            // logging call.
            if (cost > 200L) {
                Logger2.logWithoutThrowable(logTag, costMessage);
            } else {
                Logger2.logMessage(logTag, costMessage);
            }
        }

        @Override
        public void onFinish() {
        }
    }
}
