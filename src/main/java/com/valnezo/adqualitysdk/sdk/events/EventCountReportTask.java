package com.valnezo.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

import com.common.decrypt_string;

/**
 * Reports an event's count, or -1 when there is no event, to the callback.
 */
public final class EventCountReportTask extends BaseTask {
    private static int stateIndex = 1;
    private static int lastState;
    private static char separator = 5;

    private static char[] cipherTable = {};

    private ResponseCallback reporter;
    private CachedEvent response;

    /**
     * response may be null, and execute() then reports -1. reporter is called unconditionally.
     */
    public EventCountReportTask(CachedEvent response, ResponseCallback reporter) {
        this.response = response;
        this.reporter = reporter;
    }

    /**
     * Decodes value two chars at a time through cipherTable, read as a grid pivot columns wide.
     * Its working values are shared statics in Constants, which is why the lock is held.
     */
    private static String decode(byte key, String value, int length) {
        char[] data = (value != null) ? value.toCharArray() : null;

        synchronized (Constants.lock) {
            char[] state = cipherTable;
            char pivot = separator;
            char[] dst = new char[length];

            try {
                // The odd last char is decoded alone by subtracting key, so the pair loop only
                // sees an even count.
                if (length % 2 != 0) {
                    length--;
                    dst[length] = (char) (data[length] - key);
                }

            } catch (Throwable ignored) {
                // Any failure here surfaces as IllegalMonitorStateException, not as the original
                // error.
                throw new IllegalMonitorStateException();
            }

            if (length > 1) {
                Constants.length = 0;
                while (Constants.length < length) {
                    Constants.delimiter = data[Constants.length];
                    Constants.separator = data[Constants.length + 1];

                    // Identical codes bypass the grid and are shifted back by key.
                    if (Constants.delimiter == Constants.separator) {
                        dst[Constants.length] = (char) (Constants.delimiter - key);
                        dst[Constants.length + 1] = (char) (Constants.separator - key);
                    } else {
                        Constants.cursor = Constants.delimiter / pivot;
                        Constants.offset = Constants.delimiter % pivot;
                        Constants.stride = Constants.separator / pivot;
                        Constants.counter = Constants.separator % pivot;

                        // Same column: both codes move up one row with wraparound. With pivot 5,
                        // row 0 becomes 4.
                        if (Constants.offset == Constants.counter) {
                            Constants.cursor = (Constants.cursor + pivot - 1) % pivot;
                            Constants.stride = (Constants.stride + pivot - 1) % pivot;

                            dst[Constants.length] = state[Constants.cursor * pivot + Constants.offset];
                            dst[Constants.length + 1] = state[Constants.stride * pivot + Constants.counter];

                        } else if (Constants.cursor == Constants.stride) {
                            Constants.offset = (Constants.offset + pivot - 1) % pivot;
                            Constants.counter = (Constants.counter + pivot - 1) % pivot;

                            dst[Constants.length] = state[Constants.cursor * pivot + Constants.offset];
                            dst[Constants.length + 1] = state[Constants.stride * pivot + Constants.counter];

                        } else {
                            dst[Constants.length] = state[Constants.cursor * pivot + Constants.counter];
                            dst[Constants.length + 1] = state[Constants.stride * pivot + Constants.offset];
                        }
                    }

                    Constants.length += 2;
                }
            }

            return new String(dst);
        }
    }

    @Override
    public final void execute() throws Exception {
        lastState = (stateIndex + 59) % 128;

        if ((stateIndex + 59) % 2 != 0) {
            throw null;
        }

        int code;

        if (response != null) {
            code = response.getMeta().getCount();
            stateIndex = (lastState + 73) % 128;
        } else {
            code = -1;
        }

        ResponseCallback callback = reporter;
        CachedEvent event = response;

        // getKeyRepeatDelay() >> 16 and getTouchSlop() >> 8 are 0 for values under 65536 and 256,
        // so the key is 70 and the length 69.
        callback.onSuccess(
                event,
                decode(
                        (byte) (70 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                        decrypt_string.decrypt(new int[]{}),
                        69 - (ViewConfiguration.getTouchSlop() >> 8)
                ).intern() + code);
    }

}
