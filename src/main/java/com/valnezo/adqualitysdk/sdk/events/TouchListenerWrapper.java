/*
 * Wraps a View.OnTouchListener so that a TouchCallback sees each touch before the wrapped listener
 * decides whether the event is consumed. The callback's boolean result is ignored. A Throwable
 * from it is caught and passed to ExceptionLogger.reportException, with texts built by decode.
 * decode assembles characters from a static table using a start, length, shift and rotation packed
 * into an int array.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;

public final class TouchListenerWrapper extends BaseListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
    private TouchCallback callback;
    private static int counterBase = 0;
    private static int counter = 1;
    private static char[] charTable = new char[]{};

    public interface TouchCallback {
        boolean onTouch(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent);
    }

    public TouchListenerWrapper(View.OnTouchListener listener, TouchCallback callback) {
        super(listener);
        this.callback = callback;
    }

    // Takes characters from the table and rebuilds, rotates, reverses and shifts them as the params say.
    private static String decode(boolean reverse, int[] params, String str) {
        try {
            byte[] bytes = (byte[]) (str != null ? str.getBytes(decrypt_string.decrypt(new int[]{})) : str);
            char[] chars;
            // The loop index is the static ShiftState.index, shared by all decodes, so the whole
            // build runs under this lock.
            synchronized (ShiftState.lock) {
                int start;
                int length;
                int shift;
                int rotation;
                try {
                    // params holds start, length, shift and rotation in that order; if the array
                    // is too short, reading it fails and surfaces as IllegalMonitorStateException.
                    start = params[0];
                    length = params[1];
                    shift = params[2];
                    rotation = params[3];
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                char[] result = new char[length];
                // Copies length characters of charTable starting at start, and that range must lie
                // inside the table.
                System.arraycopy(charTable, start, result, 0, length);
                if (bytes != null) {
                    char[] rebuilt = new char[length];
                    ShiftState.index = 0;
                    char previous = '\0';
                    while (ShiftState.index < length) {
                        // Each output is twice the table character, plus one when the input byte
                        // is 1, minus the previous output: table 3,5 with bytes 1,0 gives 6+1-0=7,
                        // then 10+0-7=3.
                        if (bytes[ShiftState.index] == 1) {
                            rebuilt[ShiftState.index] = (char) ((result[ShiftState.index] << 1) + 1 - previous);
                        } else {
                            rebuilt[ShiftState.index] = (char) ((result[ShiftState.index] << 1) - previous);
                        }
                        previous = rebuilt[ShiftState.index];
                        ShiftState.index++;
                    }
                    result = rebuilt;
                }
                // Rotation moves the first rotation characters to the end, reversal follows, and
                // the shift is subtracted from every character last.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    System.arraycopy(copy, 0, result, length - rotation, rotation);
                    System.arraycopy(copy, rotation, result, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftState.index = 0;
                    while (ShiftState.index < length) {
                        reversed[ShiftState.index] = result[length - ShiftState.index - 1];
                        ShiftState.index++;
                    }
                    result = reversed;
                }
                if (shift > 0) {
                    ShiftState.index = 0;
                    while (ShiftState.index < length) {
                        result[ShiftState.index] -= params[2];
                        ShiftState.index++;
                    }
                }
                chars = result;
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable th) throws E {
        // The cast to E is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (E) th;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = counterBase + 29;
        counter = i % 128;
        int parity = i % 2;
        try {
            if (parity == 0) {
                this.callback.onTouch(this, view, motionEvent);
                throw new NullPointerException();
            }
            this.callback.onTouch(this, view, motionEvent);
        } catch (Throwable th) {
            ExceptionLogger.reportException(decode(false, new int[0], decrypt_string.decrypt(new int[]{})).intern(), decode(false, new int[0], decrypt_string.decrypt(new int[]{})).intern(), th, false);
        }
        // Only the wrapped listener decides whether the event is consumed; without one, false
        // leaves the event unhandled for the view.
        if (getListener() != null) {
            return getListener().onTouch(view, motionEvent);
        }
        counterBase = (counter + 13) % 128;
        return false;
    }
}
