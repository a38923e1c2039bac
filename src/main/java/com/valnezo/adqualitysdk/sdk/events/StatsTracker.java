/*
 * Keeps per-instance timing offsets taken from the registry session and applies them to event JSON
 * objects. The constructor registers a callback with AdFilterRegistry; when it runs, it sets
 * enabled, stores the session value and timestamp as timeB and timeA, and derives the offsets sumA
 * and sumB. track then checks an event and, once enabled is set, calls fillStats, which shifts the
 * event's time fields by one offset and goes on to addTotals and addNested. The static sequence
 * and phase counters are shared by every instance, and each accessor advances them modulo 128. Key
 * strings are built at the point of use by decodeString or decodeText.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatsTracker {

    /**
     * Every write to sequence and phase is taken modulo 128, so both stay in 0..127. They are not
     * guarded by any lock.
     */
    private static int sequence = 1;

    private static int phase = 0;

    /**
     * decodeString indexes this table as row * radix + column, with both parts in 0..radix-1. With
     * radix 5, that makes indices 0 to 24.
     */
    private static char[] alphabet = (new char[] { });
    private static char radix = (char) 5;

    /**
     * Passed to CharPermuter.permuteChars and multiplied into every character after the fourth in
     * decodeText.
     */
    private static long xorKey = -5009144474268521418L;

    /**
     * Stays null until the registry callback runs. track skips fillStats while it is null, and
     * fillStats adds a false marker to the event when it is false.
     */
    private Boolean enabled = null;
    /**
     * timeB holds the session value and timeA the session timestamp. isWithinWindow compares timeA
     * - timeB with the gap inside each event.
     */
    private long timeB;
    private long timeA;
    /**
     * Each offset is the callback's reference value minus a base: sumA uses timeB and sumB uses
     * timeA.
     */
    private long sumB;
    private long sumA;
    /**
     * Compared in fillStats with an int read from the event, which defaults to 1 when the field is
     * absent.
     */
    private int expectedType;

    /**
     * The offsets stay 0 and enabled stays null until the registered callback has run at least
     * once.
     */
    public StatsTracker(int type) {
        expectedType = type;
        final StatsTracker self = this;
        AdFilterRegistry.getInstance().addCallback(new ActionCallback() {
            // position is read here but never written, so step is 75. Since 75 is odd, run takes
            // its first branch.
            private static int position = 0;
            private static int phaseIndex = 1;

            private static char[] keyChars = (new char[] { });
            private static long mask = 2545255649113166131L;

            // Builds count characters, each being keyChars[i + padding] XOR (i * mask) XOR seed.
            // It locks CounterHolder.lock because the loop index is a shared static, and it needs
            // padding + count to be at most keyChars.length.
            private static String decodeChars(int count, int padding, char seed) {
                synchronized (CounterHolder.lock) {
                    char[] decoded = new char[count];
                    CounterHolder.counter = 0;
                    while (CounterHolder.counter < count) {
                        int index = CounterHolder.counter + padding;
                        char value = (char) (keyChars[index] ^ (CounterHolder.counter * mask) ^ seed);
                        decoded[CounterHolder.counter] = value;
                        CounterHolder.counter++;
                    }
                    return new String(decoded);
                }
            }

            @Override
            public final void run() {
                int step = position + 75;
                phaseIndex = step % 128;
                if ((step % 2) != 0) {
                    // In this branch a state of 0 counts as a timeout. A non-zero state enables
                    // tracking and is kept as the reference value.
                    SessionState session = AdFilterRegistry.getInstance().getSession();
                    long stateValue = session.getState();
                    boolean shouldHandleTimeout = (stateValue == 0L);
                    if (!shouldHandleTimeout) {
                        setEnabled(self, true);
                    } else {
                        phaseIndex = (position + 7) % 128;
                        setEnabled(self, false);
                        stateValue = session.getTimestamp();
                        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        // complexToFraction with a zero base returns 0, so the tag is the first 21
                        // key characters. The message below takes 33 characters from offset 21,
                        // because the shift by 16 turns these small platform constants into 0.
                        String logTag = decodeChars(21 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), View.MeasureSpec.makeMeasureSpec(0, 0), (char) (View.MeasureSpec.getMode(0) + 3120)).intern();
                        int msgLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 33;
                        float length = PointF.length(0.0f, 0.0f);
                        String logMsg = decodeChars(msgLength, 21 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
                        ExceptionLogger.reportException(logTag, logMsg, null, false);
                    }
                    // Example on the timeout path with value 1000 and timestamp 1500: timeB is
                    // 1000 and timeA is 1500. The reference is 1500, so sumA is 500 and sumB is 0.
                    long value = session.getValue();
                    setTimeB(self, value);
                    long marker = session.getTimestamp();
                    setTimeA(self, marker);
                    // The offsets read the bases back through the getters just written, so both
                    // use this run's session values.
                    long difference = stateValue - getTimeB(self);
                    setSumA(self, difference);
                    long diff2 = stateValue - getTimeA(self);
                    setSumB(self, diff2);
                } else {
                    // This branch mirrors the one above, except that a state of 1 counts as the
                    // timeout.
                    SessionState session = AdFilterRegistry.getInstance().getSession();
                    long stateValue = session.getState();
                    boolean shouldHandleTimeout = (stateValue == 1L);
                    if (!shouldHandleTimeout) {
                        setEnabled(self, true);
                    } else {
                        phaseIndex = (position + 7) % 128;
                        setEnabled(self, false);
                        stateValue = session.getTimestamp();
                        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        String logTag = decodeChars(21 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), View.MeasureSpec.makeMeasureSpec(0, 0), (char) (View.MeasureSpec.getMode(0) + 3120)).intern();
                        int msgLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 33;
                        float length = PointF.length(0.0f, 0.0f);
                        String logMsg = decodeChars(msgLength, 21 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
                        ExceptionLogger.reportException(logTag, logMsg, null, false);
                    }
                    long value = session.getValue();
                    setTimeB(self, value);
                    long marker = session.getTimestamp();
                    setTimeA(self, marker);
                    long difference = stateValue - getTimeB(self);
                    setSumA(self, difference);
                    long diff2 = stateValue - getTimeA(self);
                    setSumB(self, diff2);
                }
            }
        });
    }

    // Decodes an obfuscated string by substituting character pairs through the symbol table.
    private static String decodeString(byte key, String text, int mask) {
        // Output length equals mask. Character pairs go through the radix-by-radix table, and a
        // lone final character is only shifted down by key. Scratch indices live in static
        // Constants fields, so the whole decode holds Constants.lock.
        char[] input = (text != null) ? text.toCharArray() : null;
        String result;
        synchronized (Constants.lock) {
            char[] symbols = alphabet;
            char base = radix;
            char[] output = new char[mask];
            try {
                // For an odd length, the last character is handled first, and mask is reduced so
                // the pair loop sees an even count.
                if ((mask % 2) != 0) {
                    mask--;
                    output[mask] = (char) (input[mask] - key);
                }
            } catch (Throwable throwable) {
                throw new IllegalMonitorStateException();
            }
            if (mask > 1) {
                Constants.length = 0;
                while (Constants.length < mask) {
                    Constants.delimiter = input[Constants.length];
                    Constants.separator = input[Constants.length + 1];
                    // A pair of identical characters is not looked up. Both characters are shifted
                    // down by key instead.
                    if (Constants.delimiter == Constants.separator) {
                        output[Constants.length] = (char) (Constants.delimiter - key);
                        output[Constants.length + 1] = (char) (Constants.separator - key);
                    } else {
                        // Each character is split into a row (char / radix) and a column (char %
                        // radix). Example with radix 5: 7 gives row 1, column 2, and 13 gives row
                        // 2, column 3.
                        Constants.cursor = Constants.delimiter / base;
                        Constants.offset = Constants.delimiter % base;
                        Constants.stride = Constants.separator / base;
                        Constants.counter = Constants.separator % base;
                        // Same column: both rows step back one, wrapping from 0 to radix - 1.
                        if (Constants.offset == Constants.counter) {
                            Constants.cursor = (Constants.cursor + base - 1) % base;
                            Constants.stride = (Constants.stride + base - 1) % base;
                            int idx0 = (Constants.cursor * base) + Constants.offset;
                            int idx1 = (Constants.stride * base) + Constants.counter;
                            output[Constants.length] = symbols[idx0];
                            output[Constants.length + 1] = symbols[idx1];
                        } else if (Constants.cursor == Constants.stride) {
                            Constants.offset = (Constants.offset + base - 1) % base;
                            Constants.counter = (Constants.counter + base - 1) % base;
                            int idx0 = (Constants.cursor * base) + Constants.offset;
                            int idx1 = (Constants.stride * base) + Constants.counter;
                            output[Constants.length] = symbols[idx0];
                            output[Constants.length + 1] = symbols[idx1];
                        } else {
                            int idx0 = (Constants.cursor * base) + Constants.counter;
                            int idx1 = (Constants.stride * base) + Constants.offset;
                            output[Constants.length] = symbols[idx0];
                            output[Constants.length + 1] = symbols[idx1];
                        }
                    }
                    Constants.length += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Returns false only when neither of the two decoded keys is present in the event.
     */
    private static boolean hasRequiredKeys(JSONObject json) {
        // TextUtils.indexOf returns -1 when '0' is absent, so sep is 0 in that case.
        int sep = TextUtils.indexOf(decrypt_string.decrypt(new int[] { }), '0') + 1;
        if (!json.has(decodeText(decrypt_string.decrypt(new int[] { }), sep).intern())) {
            sequence = (phase + 31) % 128;
            int mode = View.MeasureSpec.getMode(0);
            if (!json.has(decodeText(decrypt_string.decrypt(new int[] { }), mode).intern())) {
                phase = (sequence + 1) % 128;
                return false;
            }
        }
        return true;
    }

    /**
     * Writes timeB and advances the shared counters. The value is returned so callers can use it
     * directly.
     */
    public static long setTimeB(StatsTracker instance, long value) {
        int current = sequence = (phase + 37) % 128;
        instance.timeB = value;
        int next = current + 71;
        phase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Chooses between the sumA and sumB offsets for this event, applies it, and then passes the
     * same choice to addTotals and addNested.
     */
    private void fillStats(JSONObject json) {
        sequence = (phase + 123) % 128;
        byte key0 = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 58);
        String encoded0 = decrypt_string.decrypt(new int[] { });

        try {
            long threadTime = SystemClock.currentThreadTimeMillis();
            // The sign expression gives 1 for any thread time of 0 or more, so the key length is
            // 3. sumA is chosen when the event's type matches expectedType, or failing that, when
            // isWithinWindow accepts it.
            boolean hasFlag = json.optInt(decodeString(key0, encoded0, (threadTime < -1 ? -1 : (threadTime == -1 ? 0 : 1)) + 2).intern(), 1) == expectedType || isWithinWindow(json);

            boolean useTotals = hasFlag;
            long sum;

            // Example: an event time of 2000 with sumA 500 gives sum 2500. The bare offset is also
            // stored under its own key.
            if (useTotals) {
                int level1 = ExpandableListView.getPackedPositionType(0);
                byte key1 = (byte) (27 - level1);
                String encoded1 = decrypt_string.decrypt(new int[] { });
                long time1 = json.optLong(decodeString(key1, encoded1, View.getDefaultSize(0, 0) + 2).intern());
                long time2 = sumA;
                sum = time1 + time2;
                String outKey = decrypt_string.decrypt(new int[] { });
                long outValue = sumA;
                json.put(decodeText(outKey, View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), outValue);
            } else {
                int level2 = ExpandableListView.getPackedPositionGroup(0);
                byte key2 = (byte) (32 + level2);
                String encoded2 = decrypt_string.decrypt(new int[] { });
                // AudioTrack.getMaxVolume is 1.0, so this key length is 3.
                float maxVolume = AudioTrack.getMaxVolume();
                long time1 = json.optLong(decodeString(key2, encoded2, 4 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))).intern());
                long time2 = sumB;
                sum = time1 + time2;
                String outKey = decrypt_string.decrypt(new int[] { });
                long outValue = sumB;
                json.put(decodeText(outKey, ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(), outValue);
            }
            // The adjusted time always goes under the same StringDecoder.totalKey, whichever
            // offset was used.
            json.put(StringDecoder.totalKey, sum);

            // Unboxing relies on track calling this method only after enabled is non-null.
            if (!enabled) {
                phase = (sequence + 69) % 128;
                long cpuTime = android.os.Process.getElapsedCpuTime();
                byte key3 = (byte) (47 - (cpuTime < 0 ? -1 : (cpuTime == 0 ? 0 : 1)));
                String encoded3 = decrypt_string.decrypt(new int[] { });
                json.put(decodeString(key3, encoded3, 3 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), false);
            }

            // addTotals runs before addNested. Both reuse the offset choice made above.
            addTotals(json, useTotals);
            addNested(json, useTotals);
        } catch (JSONException exception) {
            return;
        }
    }

    /**
     * Stores sumB and moves sequence on from the current phase.
     */
    public static long setSumB(StatsTracker instance, long value) {
        int current = phase;
        sequence = (current + 33) % 128;
        instance.sumB = value;
        sequence = (current + 9) % 128;
        return value;
    }

    /**
     * Stores the enabled flag and moves phase on from the current sequence.
     */
    public static Boolean setEnabled(StatsTracker instance, Boolean value) {
        int current = sequence;
        phase = (current + 85) % 128;
        instance.enabled = value;
        phase = (current + 119) % 128;
        return value;
    }

    /**
     * Reads timeB. It is used only by the callback to derive sumA.
     */
    public static long getTimeB(StatsTracker instance) {
        int current = sequence = (phase + 45) % 128;
        long value = instance.timeB;
        int next = current + 59;
        phase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Stores sumA and moves phase on from the current sequence.
     */
    public static long setSumA(StatsTracker instance, long value) {
        int current = sequence;
        phase = (current + 23) % 128;
        instance.sumA = value;
        phase = (current + 109) % 128;
        return value;
    }

    // Decodes an obfuscated string by XOR-ing the permuted characters with the key.
    private static String decodeText(String text, int salt) {
        char[] input = (text != null) ? text.toCharArray() : null;
        synchronized (CharPermuter.lock) {
            char[] state = CharPermuter.permuteChars(xorKey, input, salt);
            CharPermuter.counterB = 4;
            while (CharPermuter.counterB < state.length) {
                CharPermuter.counterA = CharPermuter.counterB - 4;
                int index = CharPermuter.counterB;
                state[index] = (char) (state[index] ^ state[index % 4] ^ (CharPermuter.counterA * xorKey));
                CharPermuter.counterB++;
            }
            return new String(state, 4, state.length - 4);
        }
    }

    /**
     * Reads timeA. It is used by the callback and indirectly by isWithinWindow through the field.
     */
    public static long getTimeA(StatsTracker instance) {
        int current = sequence = (phase + 31) % 128;
        long value = instance.timeA;
        phase = (current + 97) % 128;
        return value;
    }

    /**
     * Stores timeA and sets sequence from phase + 49.
     */
    public static long setTimeA(StatsTracker instance, long value) {
        int next = phase + 49;
        sequence = next % 128;
        instance.timeA = value;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Works only when the event holds a nested object under the decoded key. It adds the chosen
     * offset to a positive count inside that object.
     */
    private void addNested(JSONObject json, boolean total) {
        String key = decrypt_string.decrypt(new int[] { });
        JSONObject nested = json.optJSONObject(decodeText(key, ViewConfiguration.getJumpTapTimeout() >> 16).intern());
        if (nested == null) return;
        Long bucket = null;
        String flagKey = decrypt_string.decrypt(new int[] { });
        String remainingKey;
        long cb, cc;
        try {
            if (total) {
                byte readKey = (byte) (16 - KeyEvent.getDeadChar(0, 0));
                String totalEncoded = decrypt_string.decrypt(new int[] { });
                remainingKey = decodeString(readKey, totalEncoded, 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
                cb = nested.optLong(remainingKey);
                // optLong returns 0 for a missing key, so an absent or non-positive count leaves
                // the nested object untouched.
                if (cb <= 0) return;
                cc = sumA;
                bucket = cb + cc;
            } else {
                float length = PointF.length(0.0f, 0.0f);
                remainingKey = decodeText(flagKey, length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)).intern();
                cb = nested.optLong(remainingKey);
                if (cb <= 0) return;
                int p = sequence;
                phase = (p + 75) % 128;
                // On the sumB path, the parity of the freshly updated phase decides whether the
                // count is divided by sumB or has sumB added to it.
                boolean split = (phase % 2) != 0;
                if (split) {
                    bucket = cb / sumB;
                } else {
                    cc = sumB;
                    bucket = cb + cc;
                }
            }
            if (bucket == null) return;
            int p2 = sequence;
            phase = (p2 + 93) % 128;
            // The parity of phase also selects which salt is used to decode the key for writing
            // the result.
            boolean parity = (phase % 2) != 0;
            remainingKey = (parity ?
                decodeText(flagKey, ViewConfiguration.getScrollBarSize() << 59) :
                decodeText(flagKey, ViewConfiguration.getScrollBarSize() >> 8)).intern();
            nested.put(remainingKey, bucket);
        } catch (JSONException j) {
            return;
        }
    }

    /**
     * Returns without changes unless the event has the decoded count key. Otherwise it writes an
     * adjusted count back.
     */
    private void addTotals(JSONObject json, boolean total) {
        phase = (sequence + 123) % 128;
        // getDoubleTapTimeout is far below 65536, so the shift leaves 0 and control0 is 106.
        byte control0 = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 106);
        int flagIndex = KeyEvent.keyCodeFromString(decrypt_string.decrypt(new int[] { })) + 3;
        String countEncoded = decrypt_string.decrypt(new int[] { });
        String countKey = decodeString(control0, countEncoded, flagIndex).intern();
        if (!json.has(countKey)) {
            return;
        }
        long a;
        long b;
        if (total) {
            // On the sumA path, the parity of phase chooses between taking the count modulo sumA
            // and adding sumA to it.
            int s = sequence;
            phase = (s + 37) % 128;
            boolean branch = (phase % 2) != 0;
            String totalEncoded = decrypt_string.decrypt(new int[] { });
            if (branch) {
                a = json.optLong(decodeText(totalEncoded, Color.alpha(1)).intern());
                b = sumA;
                a = a % b;
            } else {
                a = json.optLong(decodeText(totalEncoded, Color.alpha(0)).intern());
                b = sumA;
                a = a + b;
            }
        } else {
            // control1 and access1 evaluate to 106 and 3, the same as control2 and accessBase
            // below. This path therefore reads and writes the same key.
            byte control1 = (byte) (106 + View.resolveSize(0, 0));
            int access1 = 3 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            String readKey = decodeString(control1, countEncoded, access1).intern();
            a = json.optLong(readKey);
            b = sumB;
            a = a + b;
        }
        byte control2 = (byte) (106 - (ViewConfiguration.getScrollBarSize() >> 8));
        int accessBase = 3 + Color.red(0);
        String countContainer = decodeString(control2, countEncoded, accessBase).intern();
        try {
            // If the put fails, the event keeps its previous count.
            json.put(countContainer, a);
        } catch (JSONException e) {
            // swallow
        }
    }

    /**
     * Accepts an event when its own end-minus-start gap is within 10 of the session gap timeA -
     * timeB. Example: a session gap of 500 and an event gap of 495 give 5, which passes.
     */
    private boolean isWithinWindow(JSONObject json) {
        phase = (sequence + 99) % 128;
        long interval = timeA - timeB;
        long threshold = ExpandableListView.getPackedPositionForGroup(0);

        String lookupText = decrypt_string.decrypt(new int[] { });
        String timeEndKey = decrypt_string.decrypt(new int[] { });
        String timeStartKey = decrypt_string.decrypt(new int[] { });

        // The platform constants shift to 0 here, so the end key uses byte 32 or 33 depending on
        // threshold's sign, and the start key uses byte 27.
        long end = json.optLong(
                decodeString((byte)(32 + (threshold < 0 ? -1 : threshold == 0 ? 0 : 1)), timeEndKey, TextUtils.indexOf(lookupText, '0', 0, 0) + 4).intern()
        );
        long start = json.optLong(
                decodeString((byte)(27 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)), timeStartKey, TextUtils.indexOf(lookupText, '0') + 3).intern()
        );

        long measured = interval - (end - start);
        long absMeasured = Math.abs(measured);

        // Even within the window, the result depends on the parity of phase after this update.
        if (absMeasured <= 10L) {
            phase = (sequence + 55) % 128;
            return (phase % 2) == 0;
        }
        return false;
    }

    /**
     * Returns false at once when hasRequiredKeys finds either key, and false when enabled is still
     * null. It returns true only after fillStats has completed for an event lacking both keys.
     */
    public final boolean track(JSONObject json) {
        sequence = (phase + 13) % 128;

        boolean required = hasRequiredKeys(json);

        if (!required) {
            int next = phase + 81;
            sequence = next % 128;
            String message = decrypt_string.decrypt(new int[] { });
            if ((next % 2) == 0) {
                throw new ArithmeticException(message);
            }
            if (enabled != null) {
                try {
                    fillStats(json);
                } catch (Exception cause) {
                    float aux = ViewConfiguration.getScrollFriction();
                    String tagEncoded = decrypt_string.decrypt(new int[] { });
                    String locationEncoded = decrypt_string.decrypt(new int[] { });
                    String lengthText = decrypt_string.decrypt(new int[] { });
                    float minVolume = AudioTrack.getMinVolume();
                    byte reasonKey = (byte) (33 - (aux > 0.0f ? 1 : aux == 0.0f ? 0 : -1));
                    String tag = decodeString(reasonKey, tagEncoded, (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 21).intern();
                    byte location = (byte) (116 + (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    int anchor = 25 - KeyEvent.keyCodeFromString(lengthText);
                    String details = decodeString(location, locationEncoded, anchor).intern();
                    ExceptionLogger.reportException(tag, details, cause, false);
                    return false;
                }
                int after = sequence + 53;
                phase = after % 128;
                if ((after % 2) != 0) {
                    throw new ArithmeticException(message);
                }
                return true;
            }
        }
        return false;
    }
}
