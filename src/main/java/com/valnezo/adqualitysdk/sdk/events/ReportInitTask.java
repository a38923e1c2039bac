/*
 * Initialises a report sender. It installs the registry's current store, asks ReportSender to load
 * reports for the context and params with a FlushCheckTask to follow, then schedules a registry
 * callback. When that callback fires, it installs the store again, logs an event built from two
 * decoded strings and cleans up the sender. The callback and the FlushCheckTask both read this
 * task's sender field, so that sender is the object shared across all the steps.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.Map;

public final class ReportInitTask extends ReportTask {

    public ReportInitTask(final ReportSender sender, final Context context, final Map params) {
        this.sender = sender;
        this.context = context;
        this.params = params;
    }

    @Override
    public final void run() {
        ReportSender.setStore(sender, AdFilterRegistry.getInstance().getStore());
        // FlushCheckTask gets this task so it can read sender later and flush only once the sender
        // is ready.
        ReportSender.loadReports(sender, context, params, new FlushCheckTask(this));

        // Registers a callback that refreshes the store, logs and cleans up the sender.
        AdFilterRegistry.getInstance().schedule(new ActionCallback() {
                // Parity counters; the throw they guard is never reached for the values they take.
                private static int stepCount;
                private static int stepMark = 1;
                private static long cipherKey = 7143807921309903958L;

                // Decodes the log strings below with a key stream seeded by cipherKey.
                private static String decode(String input, int offset) {
                    char[] chars = input != null ? input.toCharArray() : null;
                    synchronized (StreamCipherState.LOCK) {
                        // expand builds the working buffer. Its first four chars act as a
                        // repeating mask and are dropped from the result, so the output is four
                        // chars shorter than the buffer.
                        char[] decoded = StreamCipherState.expand(cipherKey, chars, offset);
                        StreamCipherState.position = 4;
                        while (StreamCipherState.position < decoded.length) {
                            StreamCipherState.step = StreamCipherState.position - 4;
                            int position = StreamCipherState.position;
                            // Each char from index 4 on is XORed with one of the first four chars
                            // and with step times the key, and the char cast keeps the low 16 bits
                            // of the long. At position 4, step is 0, so only decoded[0] is mixed
                            // in. Position 5 uses decoded[1] and the key itself.
                            decoded[position] = (char) (decoded[position] ^ decoded[position % 4] ^ StreamCipherState.step * cipherKey);
                            StreamCipherState.position++;
                        }
                        return new String(decoded, 4, decoded.length - 4);
                    }
                }

                @Override
                public final void run() {
                    stepMark = (stepCount + 105) % 128;
                    // The store is read again when the callback fires rather than reused from
                    // init, so a store replaced in the registry in between is picked up.
                    ReportSender.setStore(sender, AdFilterRegistry.getInstance().getStore());
                    // Caps mode with no requested modes is 0, so the first string is decoded with
                    // offset 0.
                    int capsMode = TextUtils.getCapsMode(decrypt_string.decrypt(new int[]{17632}), 0, 0);
                    String decrypted = decode(decrypt_string.decrypt(new int[]{56228, 104587, 104648, 118324, 107021, 95025, 109555,
                            94949, 79753, 76214, 114624, 74115, 115132, 129609, 93510, 102606, 102485, 101602, 74292, 83746,
                            93937}), capsMode).intern();
                    // A positive CPU time gives an offset of 0, and a zero CPU time gives 1.
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    String msg = decode(decrypt_string.decrypt(new int[]{10758, 71938, 72006, 96287, 70688, 69033, 120182, 75358,
                            90941, 108600, 68066, 89883, 103689, 97237, 121606, 126531, 115937, 68963, 103434, 80299, 80470,
                            121870, 75263, 84736, 92474, 94174, 128782, 105073, 121064, 78204, 98344, 120239, 69196, 114718,
                            86513, 91920, 97572}), 1 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1))).intern();

                    ErrorLogger.logEvent(decrypted, msg);
                    // Cleanup is the last step on the sender and runs only after the event has
                    // been logged.
                    ReportSender.cleanup(sender);
                    int next = stepMark + 27;
                    stepCount = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                }
            });
    }

    public final ReportSender sender;
    private Context context;
    private Map params;
}
