/*
 * Reports a throwable to ExceptionLogger under an error id made from the session id, a string
 * decoded at run time and the hex hash of a tag. logThrowable reads the tag and throwable, then
 * optional metadata and a stack flag, and passes all of them with the session id to
 * reportWithJson. decodeString shifts every char, then can rotate and reverse the result, while
 * holding a shared lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.util.List;

import org.json.JSONObject;

public final class ErrorReportFunction extends BaseCommand2 {

    /**
     * Starts at 97 and is not reassigned in this class; decodeString subtracts it from every char.
     */
    private static int sIndex = (12 << 3) + 1;

    private static int sCounter;

    private static int sFlag = 1;

    // Shifts each char by delta minus sIndex, then optionally rotates and reverses the result.
    private static String decodeString(int shift, int length, int delta, String input, boolean reverse) {
        char[] chars = input != null ? input.toCharArray() : null;

        // The loop positions live in shared SyncCounters fields, so the lock keeps concurrent
        // decodes from corrupting each other.
        synchronized (SyncCounters.lock) {
            // The output size comes from length, so input must hold at least length chars; fewer
            // makes the read below throw, and a null input throws as well.
            char[] result = new char[length];
            SyncCounters.counterB = 0;

            while (SyncCounters.counterB < length) {
                SyncCounters.counterA = chars[SyncCounters.counterB];
                // Example: input char 'a' (97) with delta 10 gives 97 + 10 - 97 = 10.
                result[SyncCounters.counterB] = (char) (SyncCounters.counterA + delta);
                result[SyncCounters.counterB] -= sIndex;
                SyncCounters.counterB++;
            }
            // Rotates left by shift: for "abcde" and shift 2 the first two chars move to the end,
            // giving "cdeab"; a shift larger than length makes the copy lengths negative and
            // throws.
            if (shift > 0) {
                SyncCounters.counterC = shift;
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                System.arraycopy(temp, 0, result, length - SyncCounters.counterC, SyncCounters.counterC);
                System.arraycopy(temp, SyncCounters.counterC, result, 0, length - SyncCounters.counterC);
            }
            // Reversal runs after the rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] temp = new char[length];
                SyncCounters.counterB = 0;
                while (SyncCounters.counterB < length) {
                    temp[SyncCounters.counterB] = result[length - SyncCounters.counterB - 1];
                    SyncCounters.counterB++;
                }
                result = temp;
            }
            return new String(result);
        }
    }

    /**
     * Argument 0 is the tag and argument 1 the throwable; the tag's hash makes the id differ by
     * tag, e.g. tag "a" has hashCode 97 and adds "61".
     */
    public static Object logThrowable(AdEventDispatcher instance, List<Object> args) {
        String tag = getArg(args, 0, String.class);
        StringBuilder builder = new StringBuilder().append(instance.buildSessionId());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        String encoded = decrypt_string.decrypt(new int[]{39162, 250});
        float minVolume = AudioTrack.getMinVolume();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The decode's shift, length and delta come from the signs of the platform values read
        // just above.
        String errorId = builder.append(decodeString(scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1),
                (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 1,
                154 - (packedPosition < 0 ? -1 : (packedPosition == 0 ? 0 : 1)), encoded, false).intern())
                .append(Integer.toHexString(tag.hashCode())).toString();

        Throwable t = getArg(args, 1, Throwable.class);
        JSONObject meta = null;
        boolean includeStack = false;

        // A JSONObject at index 2 is taken as metadata, with an optional Boolean stack flag at
        // index 3; a Boolean at index 2 is the stack flag with no metadata, and any other type
        // keeps null metadata and no stack.
        if (args.size() > 2) {
            if (isArgOfType(args, 2, JSONObject.class)) {
                meta = getArg(args, 2, JSONObject.class);
                if (args.size() > 3) {
                    int next = sCounter + 43;
                    sFlag = next % 128;
                    if (isArgOfType(args, 3, Boolean.class)) {
                        sCounter = (sFlag + 111) % 128;
                        includeStack = getArg(args, 3, Boolean.class);
                    }
                }
            } else if (isArgOfType(args, 2, Boolean.class)) {
                includeStack = getArg(args, 2, Boolean.class);
            }
        }
        // The session id is fetched again for the report call, apart from the one already built
        // into errorId.
        String str = instance.buildSessionId();
        ExceptionLogger.reportWithJson(str, tag, errorId, t, meta, includeStack);
        int next = sFlag + 13;
        sCounter = next % 128;
        if ((next % 2) != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{41038, 42, 39, 56, 39, 42, 43, 110, 44, 55,
                    110, 52, 43, 60, 33}));
        }
        return null;
    }
}
