/*
 * Describes the ironSource ad-quality SDK with four things: a name string, a function string,
 * IronSourceAdQuality as the class to look for, and an AdQualityAdUnitData bridge. Both strings
 * come from decodeSource, which reads its input backwards and maps each code through alphabet
 * minus win. Which input decodeSource uses is chosen by useBytes and useChars. Both start true and
 * nothing here changes them, so the byte path runs. The static flowCounter and flowMarker,
 * rewritten on each call, decide by parity whether getFunctions, getTargetClass and createBridge
 * throw.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceAdQualityInfo extends SdkInfo {

    private static int flowCounter = 1;private static boolean useBytes = true;private static boolean useChars = true;private static int win = 259;private static int flowMarker;private static char[] alphabet = {};

    // Reads the source backwards and maps each code through the alphabet
    private static String decodeSource(String url, int[] codes, int offset2, String encoded) {
        try {
            // Converts the encoded string to bytes using the charset named by decrypt_string, and
            // leaves null as null.
            byte[] filtered = (byte[]) (encoded != null ? encoded.getBytes((decrypt_string.decrypt(new int[]{}))) : encoded);
            char[] baseChars = (char[]) (url != null ? url.toCharArray() : url);

            // sequence and flag are shared static fields of SequenceLock, so they are only touched
            // while holding its lock.
            synchronized (SequenceLock.lock) {
                char[] base = alphabet;
                int shift = win;

                char[] result;
                if (useBytes) {
                    result = new char[SequenceLock.sequence = filtered.length];
                    SequenceLock.flag = 0;

                    while (SequenceLock.flag < SequenceLock.sequence) {
                        // Output position k takes the byte at length - 1 - k. Bytes are signed, so
                        // offset2 is added to move them up to an index in alphabet, and win, which
                        // is 259, is then subtracted. With three bytes, result[0] comes from
                        // filtered[2].
                        result[SequenceLock.flag] = (char) (base[filtered[SequenceLock.sequence - 1 - SequenceLock.flag] + offset2] - shift);

                        SequenceLock.flag++;
                    }

                    return new String(result);
                } else if (useChars) {
                    result = new char[SequenceLock.sequence = baseChars.length];
                    SequenceLock.flag = 0;

                    while (SequenceLock.flag < SequenceLock.sequence) {
                        // Unlike the byte path, the char path subtracts offset2 from each code
                        // instead of adding it.
                        result[SequenceLock.flag] = (char) ((int) (base[baseChars[SequenceLock.sequence - 1 - SequenceLock.flag] - offset2]) - shift);

                        SequenceLock.flag++;
                    }

                    return new String(result);
                } else {
                    result = new char[SequenceLock.sequence = codes.length];
                    SequenceLock.flag = 0;

                    while (SequenceLock.flag < SequenceLock.sequence) {
                        result[SequenceLock.flag] = (char) (base[codes[SequenceLock.sequence - 1 - SequenceLock.flag] - offset2] - shift);

                        SequenceLock.flag++;
                    }

                    return new String(result);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including an unknown charset, leaves the method unchecked through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getName() {
        flowCounter = (flowMarker + 55) % 128;
        // Key-repeat timeouts below 65536 ms shift down to 0, so the offset is 127.
        String text = decodeSource(null, null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, decrypt_string.decrypt(new int[]{})).intern();
        flowCounter = (flowMarker + 83) % 128;
        return text;
    }

    @Override
    public final String getFunctions() {
        flowMarker = (flowCounter + 53) % 128;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The signum of the uptime plus 126 gives 127 once elapsedRealtime is positive, the same
        // offset that getName uses.
        String text = decodeSource(null, null, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, decrypt_string.decrypt(new int[]{})).intern();

        int next = flowCounter + 113;
        flowMarker = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return text;    }

    @Override
    public final Class getTargetClass() {
        int next = flowMarker + 3;
        int marker = next % 128;
        flowCounter = marker;
        // Throws when flowMarker + 3 is even; otherwise flowCounter + 7 becomes flowMarker before
        // the class is returned.
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        marker += 7;
        flowMarker = marker % 128;
        return IronSourceAdQuality.class;
    }

    @Override
    public final AdUnitData createBridge() {
        AdQualityAdUnitData decoder = new AdQualityAdUnitData(getFunctions());
        int next = flowCounter + 51;
        flowMarker = next % 128;
        if (next % 2 != 0) {
            throw null;
        } else
            return decoder;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so thrown propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }


}
