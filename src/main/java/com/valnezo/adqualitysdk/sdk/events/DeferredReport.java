/*
 * Runs as the ReportTask that an EventForwarder attaches to each event it sends. When executed, it
 * flushes the forwarder's AdController and then, if the forwarder holds a callback task, runs that
 * task. On the paths that reach it, it passes the resulting exception to
 * ExceptionLogger.reportFull with a decoded tag and message. decodeText rebuilds text by walking
 * its input from the last element to the first and mapping each code through the static table. It
 * keeps its counters on SequenceLock and guards them with SequenceLock.lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.Gravity;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

public final class DeferredReport extends ReportTask {
    private static int sequence = 1;
    private static int key;
    /**
     * useBytes is checked before useChars, so while it is set only the byte source is decoded and
     * the char and code inputs are ignored.
     */
    private static boolean useBytes = true;
    /**
     * This value is subtracted from every table entry after lookup.
     */
    private static int keyOffset = 229;
    private static boolean useChars = true;
    /**
     * Indexed by an input code shifted by the caller's value; an index outside 0 to 19 throws
     * ArrayIndexOutOfBoundsException, which the catch block rethrows.
     */
    private static char[] table = {'\u0126', '\u0153', '\u0146', '\u0151', '\u015e', '\u0159', '\u014e', '\u0148',
            '\u0158', '\u012a', '\u0157', '\u0154', '\u0105', '\u014a', '\u0149', '\u015b', '\u011f', '\u0128',
            '\u0152', '\u0155'};
    private EventForwarder owner;

    public DeferredReport(EventForwarder forwarder) {
        this.owner = forwarder;
    }

    // Decodes a string by reading the chosen source in reverse and mapping each code through the table.
    private static String decodeText(int shift, int[] codes, String chars, String bytes) {
        try {
            // The charset name for getBytes is itself decoded, and an unsupported name throws a
            // checked exception that the outer catch rethrows unchecked.
            byte[] byteSource = bytes != null
                    ? bytes.getBytes(decrypt_string.decrypt(new int[]{29048, 49, 43, 55, 85, 64, 64, 77, 65, 85, 73})) : null;
            char[] charSource = chars != null ? chars.toCharArray() : null;
            synchronized (SequenceLock.lock) {
                char[] lookup = DeferredReport.table;
                int offset = keyOffset;
                if (useBytes) {
                    // Output is reversed relative to input: with a count of 3, result[0] reads
                    // byteSource[2] and result[2] reads byteSource[0].
                    char[] result = new char[SequenceLock.count = byteSource.length];
                    SequenceLock.cursor = 0;
                    while (SequenceLock.cursor < SequenceLock.count) {
                        int position = SequenceLock.cursor;
                        // The byte branch adds shift to the code, while the char and int branches
                        // below subtract it.
                        result[position] = (char) (lookup[byteSource[SequenceLock.count - 1 - position] + shift] - offset);
                        SequenceLock.cursor = position + 1;
                    }
                    return new String(result);
                }
                if (useChars) {
                    char[] result = new char[SequenceLock.count = charSource.length];
                    SequenceLock.cursor = 0;
                    while (SequenceLock.cursor < SequenceLock.count) {
                        int position = SequenceLock.cursor;
                        result[position] = (char) (lookup[charSource[SequenceLock.count - 1 - position] - shift] - offset);
                        SequenceLock.cursor = position + 1;
                    }
                    return new String(result);
                }
                char[] result = new char[SequenceLock.count = codes.length];
                SequenceLock.cursor = 0;
                while (SequenceLock.cursor < SequenceLock.count) {
                    int position = SequenceLock.cursor;
                    result[position] = (char) (lookup[codes[SequenceLock.count - 1 - position] - shift] - offset);
                    SequenceLock.cursor = position + 1;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // com.valnezo.adqualitysdk.sdk.events.ReportTask
    public final void execute() {
        // The flush runs before the callback check, so it happens even when the forwarder has no
        // callback.
        this.owner.adManager.flush();
        ReportTask reportTask = this.owner.callback;
        if (reportTask != null) {
            int i = key + 13;
            sequence = i % 128;
            // key is only read in this class and starts at 0, so i is 13, parity is 1, and the
            // callback runs and the method returns without reaching the reporting step.
            int parity = i % 2;
            Exception failure;
            report: {
                try {
                    if (parity != 0) {
                        reportTask.execute();
                        return;
                    }
                    reportTask.execute();
                } catch (Exception e) {
                    failure = e;
                    // An exception from the callback leaves the labeled block with failure set and
                    // goes straight to the reportFull call.
                    break report;
                }
                String message = decrypt_string.decrypt(new int[]{27787, 239, 226, 253, 226, 239, 238, 171, 233, 242, 171,
                        241, 238, 249, 228});
                try {
                    throw new ArithmeticException(message);
                } catch (Exception e) {
                    failure = e;
                }
            }
            // Both shifts come from platform calls: pressed-state durations below 65536 shift to
            // 0, which gives 127, and getAbsoluteGravity(0, 0) returning 0 also gives 127.
            ExceptionLogger.reportFull(decodeText(127 - (ViewConfiguration.getPressedStateDuration() >> 16), null, null,
                    decrypt_string.decrypt(new int[]{25847, 126, 127, 112, 113, 114, 115, 116, 117, 118})).intern(),
                    decodeText(127 - Gravity.getAbsoluteGravity(0, 0), null, null,
                    decrypt_string.decrypt(new int[]{18114, 64, 78, 69, 68, 76, 70, 86, 81, 78, 80, 64, 78, 79, 83, 68,
                    64, 76, 82, 72, 77, 64, 76, 75, 79, 64, 69, 79, 73, 78, 73, 73, 72})).intern(), failure, false, false,
                    true);
        }
        sequence = (key + 19) % 128;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
