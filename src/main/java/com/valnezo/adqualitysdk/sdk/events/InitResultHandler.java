/*
 * Continues the init chain after CpuTimeReporter's AsyncStore lookup. onResult checks whether the
 * returned value is null or empty. If it is, it writes a decoded value under a decoded key into
 * the same store. It then schedules an InitReportTask off the main thread, carrying that flag.
 * decodeWithAlphabet maps char pairs onto a 4-by-4 grid built from alphabet, with shiftKey as the
 * side length.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

public final class InitResultHandler implements AsyncStore.ResultCallback {

    private static char shiftKey = 0x4;
    /**
     * Sixteen chars read as a grid in row-major order, so index = row * shiftKey + column.
     */
    private static char[] alphabet = new char[] {
            'f', 'l', 'a', 'g', '.', 'i', 'r', 's', 't', 'S', 'e', 'n', 'h', 'j', 'k', 'm'
    };

    public final CpuTimeReporter outer;

    private static int nextIndex = 1;
    private static int prevIndex;

    public InitResultHandler(CpuTimeReporter outer) {
        this.outer = outer;
    }

    // Decodes char pairs through a square lookup table built from the alphabet.
    private static String decodeWithAlphabet(byte offset, String text, int len) {
        char[] chars = (text != null) ? text.toCharArray() : null;
        // Holds Constants.lock because the pair position and all scratch values are static fields
        // of Constants, shared by every caller.
        synchronized (Constants.lock) {
            char[] ext = alphabet;
            char shift = shiftKey;
            char[] out = new char[len];
            try {
                // An odd len decodes its last char on its own by subtracting offset, and the loop
                // then covers the even prefix; a failure in this step comes out as
                // IllegalMonitorStateException.
                if (len % 2 != 0) {
                    len = len - 1;
                    out[len] = (char)(chars[len] - offset);
                }
            } catch (Throwable th) {
                throw new IllegalMonitorStateException();
            }

            if (len > 1) {
                Constants.length = 0;
                while (Constants.length < len) {
                    Constants.delimiter = chars[Constants.length];
                    Constants.separator = chars[Constants.length + 1];
                    // Two equal chars in a pair are each just shifted down by offset.
                    if (Constants.delimiter == Constants.separator) {
                        out[Constants.length]     = (char)(Constants.delimiter - offset);
                        out[Constants.length + 1] = (char)(Constants.separator - offset);
                    } else {
                        // Each char is split into a grid row (value / shift) and column (value %
                        // shift).
                        Constants.cursor  = Constants.delimiter / shift;
                        Constants.offset  = Constants.delimiter % shift;
                        Constants.stride  = Constants.separator / shift;
                        Constants.counter = Constants.separator % shift;
                        // Same column: both rows move up one with wraparound; for example, rows 2
                        // and 3 in column 1 become rows 1 and 2, reading ext[5] and ext[9].
                        if (Constants.offset == Constants.counter) {
                            Constants.cursor  = (Constants.cursor + shift - 1) % shift;
                            Constants.stride  = (Constants.stride + shift - 1) % shift;
                            out[Constants.length]     = ext[Constants.cursor * shift + Constants.counter];
                            out[Constants.length + 1] = ext[Constants.stride * shift + Constants.counter];
                        } else if (Constants.cursor == Constants.stride) {
                            Constants.offset  = (Constants.offset + shift - 1) % shift;
                            Constants.counter = (Constants.counter + shift - 1) % shift;
                            out[Constants.length]     = ext[Constants.cursor * shift + Constants.offset];
                            out[Constants.length + 1] = ext[Constants.stride * shift + Constants.counter];
                        } else {
                            out[Constants.length]     = ext[Constants.cursor * shift + Constants.counter];
                            out[Constants.length + 1] = ext[Constants.stride * shift + Constants.offset];
                        }
                    }
                    Constants.length += 2;
                }
            }

            return new String(out);
        }
    }

    @Override
    public final void onResult(String result) {
        int next = nextIndex + 63;
        prevIndex = next % 128;
        if (next % 2 != 0) {
            TextUtils.isEmpty(result);
            throw new ArithmeticException(decrypt_string.decrypt( new int[] { 47668, 80, 93, 66, 93, 80, 81, 20, 86, 77, 20, 78, 81, 70, 91 }));
        }
        // TextUtils.isEmpty is true for both null and an empty string.
        boolean empty = TextUtils.isEmpty(result);
        if (empty) {
            AsyncStore asyncStore = Config.getAsyncStore(outer.outer.outer.owner);
            int cyclonlen = 13;
            int zeroIndex = 60087;
            int zeroPos = TextUtils.lastIndexOf(decrypt_string.decrypt( new int[] { zeroIndex }), (char)48);
            byte dirVal = (byte) ( (124 + (ViewConfiguration.getKeyRepeatDelay() >> 16)) );
            int size = cyclonlen - zeroPos;
            int global = 26849;
            String secon = decodeWithAlphabet(dirVal, decrypt_string.decrypt( new int[] { global, 224, 227, 226, 225, 233, 229, 231, 230, 229, 234, 235, 234, 234, 233 } ), size).intern();
            int flat = 27632;
            long lat = ViewConfiguration.getZoomControlsTimeout();
            // dine is 65, 66 or 67 when the zoom controls timeout is positive, zero or negative.
            byte dine = (byte) (66 - (lat < 0L ? -1 : (lat == 0L ? 0 : 1)));
            int square = 5;
            String diner = decrypt_string.decrypt( new int[] { flat, 241, 243, 243, 245, 86 } );
            float coff = PointF.length(0f, 0f);
            // PointF.length(0f, 0f) is 0, so offset is 5.
            int offset = square - (coff > 0f ? 1 : (coff == 0f ? 0 : -1));
            String apple = decodeWithAlphabet(dine, diner, offset).intern();
            // No callback is given, so nothing here waits on the write.
            asyncStore.putAsync(secon, apple, null);
            prevIndex = (nextIndex + 5) % 128;
        }
        // Reached for empty and non-empty results alike; empty tells InitReportTask whether the
        // stored value was missing.
        EventQueue.runOffMainThread(new InitReportTask(this, empty));
    }
}
