/*
 * Wraps a connectivity-watching loader and hands event work to an ExecuteTask posted through
 * Clock2. run logs a warning for an empty event type; otherwise it wraps the type and JSON payload
 * in a JsonResultSupplier and calls execute. execute posts the task unless stop has been called,
 * in which case it only logs an error. The static loaderOf and start methods let ExecuteTask reach
 * the private loader and re-enter execute when it retries after the loader finishes.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * Coordinates running, scheduling and stopping of event tasks.
 */
public final class AdTaskRunner {
    /**
     * Produces the event to deliver. ExecuteTask calls it only after the loader reports a
     * connection.
     */
    public interface ResultSupplier {
        CachedEvent resolve();
    }

    /**
     * These two counters are kept in 0..127 by the modulo-128 steps in each method, and their
     * parity picks branches in loaderOf, execute and run.
     */
    private static int stateIndex = 1;
    private static boolean useDirectKey = true;

    private static int lastState;
    private static int keyOffset = 44;

    private static boolean useSimpleKey = true;

    private static char[] cipherTable = {};

    private final ConnectivityReceiver loader;
    /**
     * This flag is set by stop, not by start. Once it is true, execute logs an error instead of
     * posting work.
     */
    private boolean started = false;

    public AdTaskRunner(Context context) {
        // Keeps only the application context, so the receiver does not hold on to a short-lived
        // caller context such as an Activity.
        this.loader = new ConnectivityReceiver(context.getApplicationContext());
    }

    /**
     * Static accessor for the private loader, used by ExecuteTask and its listener to check the
     * connection and to add or remove listeners.
     */
    public static ConnectivityReceiver loaderOf(AdTaskRunner runner) {
        int state = stateIndex;
        lastState = (state + 15) % 128;

        ConnectivityReceiver loader = runner.loader;

        if ((state + 15) % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }

        lastState = (state + 115) % 128;
        if ((state + 115) % 2 != 0) {
            throw null;
        }

        return loader;
    }

    /**
     * ExecuteTask retries through this method, and it goes back through execute, so a runner that
     * has been stopped also refuses the retried request.
     */
    public static void start(AdTaskRunner runner, ResponseCallback callback, ResultSupplier supplier) {
        stateIndex = (lastState + 93) % 128;
        runner.execute(callback, supplier);
        lastState = (stateIndex + 85) % 128;
    }

    private void execute(ResponseCallback callback, ResultSupplier supplier) {
        lastState = (stateIndex + 99) % 128;

        if (started) {
            String tag = decode(null, null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), decrypt_string.decrypt(new int[]{}));
            String message = decode(null, null, 127 - View.resolveSizeAndState(0, 0, 0), decrypt_string.decrypt(new int[]{}));

            Logger2.error(tag.intern(), message.intern());
            return;
        }

        Clock2.post(new ExecuteTask(this, callback, supplier));
        lastState = (stateIndex + 55) % 128;

        if ((stateIndex + 55) % 2 != 0) {
            throw null;
        }
    }

    /**
     * The static flags pick one of three sources: key bytes, text chars, or chunks. The source is
     * read from last to first, and each value is mapped through cipherTable at the value plus
     * shift (for key bytes) or minus shift, then keyOffset is subtracted. For example, with
     * elements e0, e1, e2 and key bytes, out[0] is cipherTable[e2 + shift] - keyOffset.
     */
    private static String decode(String text, int[] chunks, int shift, String key) {
        try {
            byte[] keyBytes = (key != null) ? key.getBytes(decrypt_string.decrypt(new int[]{})) : null;
            char[] data = (text != null) ? text.toCharArray() : null;

            // The lock is held for the whole loop because SequenceLock.sequence and flag are
            // shared static fields that concurrent decodes would otherwise overwrite.
            synchronized (SequenceLock.lock) {
                char[] state = cipherTable;
                int cursor = keyOffset;

                if (useDirectKey) {
                    SequenceLock.sequence = keyBytes.length;
                    char[] out = new char[SequenceLock.sequence];
                    SequenceLock.flag = 0;

                    while (SequenceLock.flag < SequenceLock.sequence) {
                        out[SequenceLock.flag] =
                                (char) (state[keyBytes[SequenceLock.sequence - 1 - SequenceLock.flag] + shift] - cursor);
                        SequenceLock.flag++;
                    }

                    return new String(out);

                } else if (useSimpleKey) {
                    SequenceLock.sequence = data.length;
                    char[] out = new char[SequenceLock.sequence];
                    SequenceLock.flag = 0;

                    while (SequenceLock.flag < SequenceLock.sequence) {
                        out[SequenceLock.flag] =
                                (char) (state[data[SequenceLock.sequence - 1 - SequenceLock.flag] - shift] - cursor);
                        SequenceLock.flag++;
                    }

                    return new String(out);

                } else {
                    SequenceLock.sequence = chunks.length;
                    char[] out = new char[SequenceLock.sequence];
                    SequenceLock.flag = 0;

                    while (SequenceLock.flag < SequenceLock.sequence) {
                        out[SequenceLock.flag] =
                                (char) (state[chunks[SequenceLock.sequence - 1 - SequenceLock.flag] - shift] - cursor);
                        SequenceLock.flag++;
                    }

                    return new String(out);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unregisters the loader and then sets started, so any later request that reaches execute,
     * including a retry through start, is refused. No method here resets the flag.
     */
    public final void stop() {
        lastState = (stateIndex + 27) % 128;
        loader.unregister();
        started = true;
        stateIndex = (lastState + 77) % 128;
    }

    public final ConnectivityReceiver getLoader() {
        lastState = (stateIndex + 91) % 128;
        ConnectivityReceiver loader = this.loader;
        stateIndex = (lastState + 91 + 4) % 128;
        return loader;
    }

    /**
     * A null or empty eventType (TextUtils.isEmpty covers both) only logs a warning and never
     * reaches the callback. Otherwise the HTTP post is deferred inside the supplier until the
     * connectivity check in ExecuteTask.
     */
    public final void run(String eventType, JSONObject meta, ResponseCallback callback) {
        stateIndex = (lastState + 45) % 128;

        if (TextUtils.isEmpty(eventType)) {
            int state = lastState + 41;
            stateIndex = state % 128;

            String encodedMessage = decrypt_string.decrypt(new int[]{});
            String encodedTag = decrypt_string.decrypt(new int[]{});
            String msg;
            int messageShift;

            if (state % 2 == 0) {
                msg = decode(null, null, 20 / (ViewConfiguration.getWindowTouchSlop() / 33), encodedTag).intern();
                messageShift = 65 % ExpandableListView.getPackedPositionType(1L);
            } else {
                msg = decode(null, null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, encodedTag).intern();
                messageShift = ExpandableListView.getPackedPositionType(0L) + 127;
            }

            Logger2.warn(msg, decode(null, null, messageShift, encodedMessage).intern());
            return;
        }

        execute(callback, new JsonResultSupplier(meta, eventType));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original Throwable is thrown unchanged.
        // The RuntimeException return type only exists so callers can write throw rethrow(...).
        throw (T) thrown;
    }

}
