package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

/**
 * Passes a decoded event to the controller's sink, then dispatches a decoded name with the
 * activity's info to the ad manager.
 */
public final class ForegroundReportTask extends BaseTask {

    private static int branchState;

    private static int branchStep = 1;

    /**
     * Subtracted from every char after the shift. With shift 245, the net change is +107, wrapping
     * as char.
     */
    private static int charOffset = 138;

    public ForegroundReportTask(ActivityLifecycleReporter scheduler, Activity activity) {
        outer = scheduler;
        this.activity = activity;
    }

    // Decodes an obfuscated string literal by shifting, rotating and optionally reversing it.
    private static String decode(String encoded, boolean reverse, int length, int shift, int rotation) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (ShiftCipher.lock) {
            char[] result = new char[length];
            ShiftCipher.index = 0;
            while (true) {
                int position = ShiftCipher.index;
                if (position >= length) {
                    break;
                }
                ShiftCipher.current = chars[position];
                result[ShiftCipher.index] = (char) (ShiftCipher.current + shift);
                int current = ShiftCipher.index;
                result[current] -= charOffset;
                ShiftCipher.index = current + 1;
            }
            if (rotation > 0) {
                ShiftCipher.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                // The first tail chars move to the end. With length 14 and rotation 10, copy[0..9]
                // lands at 4..13 and copy[10..13] at 0..3.
                int tail = ShiftCipher.rotation;
                System.arraycopy(copy, 0, result, length - tail, tail);
                int head = ShiftCipher.rotation;
                System.arraycopy(copy, head, result, 0, length - head);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipher.index = 0;
                while (true) {
                    int position = ShiftCipher.index;
                    if (position >= length) {
                        break;
                    }
                    reversed[position] = result[length - position - 1];
                    position++;
                    ShiftCipher.index = position;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    @Override
    public final void run() {
        branchStep = (branchState + 79) % 128;
        EventSink sink = AdController.getEventSink(outer.adManager);
        // Thread priority lies in -20..19, so priority + 20 is 0..39. Shifting that right by 6
        // gives 0, and the length is 14.
        int length = 14 - (Process.getThreadPriority(0) + 20 >> 6);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String encoded = decrypt_string.decrypt(new int[]{});
        String offsetSource = decrypt_string.decrypt(new int[]{});

        // A positive global-action timeout gives shift 245. resolveSize(0, 0) is 0, so the
        // rotation is 10.
        sink.onEvent(decode(encoded, false, length, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 244,
                View.resolveSize(0, 0) + 10).intern());

        // Fling velocities under 65536 give length 14 and shift 245.
        outer.adManager.dispatch(decode(encoded, false, 14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 245, TextUtils.getOffsetAfter(offsetSource, 0) + 10)
                .intern(), ActivityLifecycleReporter.getActivityInfo(activity));
        branchState = (branchStep + 21) % 128;
    }

    private ActivityLifecycleReporter outer;

    private Activity activity;
}
