/*
 * Builds a session report as a JSONObject. buildReport fills the caller's object, or a fresh one,
 * with values from the SessionConfig given to the constructor. When its script-only flag is set,
 * it also adds timing, device, time zone, SDK version, activity, lifecycle, process, memory,
 * storage and config-extra data. Each key this class writes itself is produced at call time by
 * decodeXor or decodeShift, each of which holds its own lock while it runs because it keeps its
 * loop position in static state. The key text decoded at the start of buildReport is reused for
 * every decodeXor call in that run.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportBuilder {
    // Opaque counters advanced as control flow passes through the methods.
    private static int counterPrimary = 1;
    private static int counterSecondary;
    // Key material and character table for the string decoders.
    private static char keyChar = '\u02cc';
    private static int keyInt;
    private static long keyLong;
    private static char[] charTable = {};
    private Context context;
    private SessionConfig reportData;
    /**
     * Written into the report only for script-only reports, and only when greater than zero.
     */
    private long elapsedMillis;

    /**
     * Keeps the context, session config and elapsed time for later buildReport calls.
     */
    public ReportBuilder(Context context, SessionConfig reportData, long elapsedMillis) {
        this.context = context;
        this.reportData = reportData;
        this.elapsedMillis = elapsedMillis;
        new SdkAdapters(context);
    }

    // Decodes a string with a four-word rolling key built from the seed and key texts.
    private static String decodeXor(int keyShift, char seedMask, String seedText, String cipherText, String keyText) {
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] cipherChars = cipherText != null ? cipherText.toCharArray() : null;
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;
        // All three input texts must be non-null, because the clones below dereference the seed
        // and key arrays and the loop reads the cipher array.
        synchronized (StringDecoderState.lock) {
            // Working copies are cloned so the seed and key words can be overwritten on each
            // character without changing the input arrays.
            char[] seed = seedChars.clone();
            char[] key = keyChars.clone();
            try {
                // The mask flips the first seed word and the shift is added to the third key word.
                // An empty seed or a key shorter than three chars fails here and surfaces as
                // IllegalMonitorStateException.
                seed[0] = (char) (seedMask ^ seed[0]);
                key[2] += (char) keyShift;
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }
            int length = cipherChars.length;
            char[] result = new char[length];
            // The loop position lives in shared static state, which is why the whole decode must
            // run under the lock.
            StringDecoderState.counter = 0;
            while (true) {
                int position = StringDecoderState.counter;
                if (position >= length) {
                    return new String(result);
                }
                // Each step mixes seed word position%4 with key word (position+2)%4 and writes the
                // results into slot (position+3)%4. For position 0 the mix index is 2 and the
                // target is 3; for position 1 they are 3 and 0.
                int mixIndex = (position + 2) % 4;
                int targetIndex = (position + 3) % 4;
                char next = StringDecoderState.symbol = (char) ((seed[position % 4] * 32718 + key[mixIndex]) % 65535);
                // The quotient of the mix becomes the new key word, while the remainder computed
                // above becomes the new seed word in the same slot.
                key[targetIndex] = (char) ((seed[targetIndex] * 32718 + key[mixIndex]) / 65535);
                seed[targetIndex] = next;
                int current = StringDecoderState.counter;
                // Each output char is the cipher char XORed with the fresh seed word and the three
                // static key values, so the output has exactly the cipher's length.
                result[current] = (char) (cipherChars[current] ^ seed[targetIndex] ^ keyLong ^ keyInt ^ keyChar);
                StringDecoderState.counter = current + 1;
            }
        }
    }

    // Decodes a slice of the character table, optionally rebuilt from flag bytes, rotated, reversed and shifted.
    private static String decodeShift(boolean reverse, int[] params, String flagText) {
        // Any throwable, including the checked exception getBytes can raise for the charset, is
        // passed out unchanged through rethrow.
        try {
            byte[] flags = flagText != null
                    ? flagText.getBytes(decrypt_string.decrypt(new int[]{})) : null;
            String result;
            synchronized (ShiftDecoderState.lock) {
                int start;
                int length;
                int delta;
                int rotation;
                try {
                    // params must hold at least four entries, read as start, length, delta and
                    // rotation; a shorter array surfaces as IllegalMonitorStateException.
                    start = params[0];
                    length = params[1];
                    delta = params[2];
                    rotation = params[3];
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                char[] table = charTable;
                char[] chars = new char[length];
                // Copies length chars of the table beginning at start; a slice running past the
                // table end throws.
                System.arraycopy(table, start, chars, 0, length);
                // When flag bytes are given, the slice is rebuilt first, and flags must be at
                // least length bytes long.
                if (flags != null) {
                    char[] rebuilt = new char[length];
                    ShiftDecoderState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = ShiftDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        // Each rebuilt char is twice the table char minus the previous rebuilt
                        // char, plus one where the flag is 1. For example, a previous char of 10,
                        // a table char of 7 and flag 1 give 14 + 1 - 10 = 5.
                        if (flags[index] == 1) {
                            rebuilt[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            rebuilt[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = rebuilt[index];
                        index++;
                        ShiftDecoderState.index = index;
                    }
                    chars = rebuilt;
                }
                // Rotates left by rotation, which must not exceed length. For example, length 5
                // with rotation 2 turns abcde into cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remainder = length - rotation;
                    System.arraycopy(copy, 0, chars, remainder, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remainder);
                }
                // Reversal happens after rotation, so the order of the steps (rebuild, rotate,
                // reverse, subtract) decides the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoderState.index = 0;
                    while (true) {
                        int index = ShiftDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        ShiftDecoderState.index = index;
                    }
                    chars = reversed;
                }
                // Subtracts delta from every char; a zero or negative delta skips this step.
                if (delta > 0) {
                    ShiftDecoderState.index = 0;
                    while (true) {
                        int index = ShiftDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        ShiftDecoderState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public JSONObject buildReport(JSONObject base, boolean isDebug, boolean isScriptOnly, boolean isAdapter) throws JSONException {
        // A null base starts a fresh object. The object returned by JsonUtils.ensureObject is the
        // one filled and returned.
        if (base == null) {
            base = new JSONObject();
        }
        base = JsonUtils.ensureObject(base);
        int sourceKeyShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        char sourceKeyMask = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 64494);
        String sourceKeySeed = decrypt_string.decrypt(new int[]{});
        String sourceKeyCipher = decrypt_string.decrypt(new int[]{});
        // Decoded once and passed as the key text to every decodeXor call below.
        String sharedKeyText = decrypt_string.decrypt(new int[]{});
        // The source text is written for every report, whatever the flags.
        base.put(decodeXor(sourceKeyShift, sourceKeyMask, sourceKeySeed, sourceKeyCipher, sharedKeyText).intern(),
                this.reportData.getSourceText());
        String tempText = this.reportData.getTempText();
        // The temp text is added only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(tempText)) {
            base.put(decodeXor(View.getDefaultSize(0, 0), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1311),
                    decrypt_string.decrypt(new int[]{}),
                    decrypt_string.decrypt(new int[]{}), sharedKeyText).intern(), tempText);
        }
        // Everything in this block is written only for script-only reports. Other reports carry
        // only the source text and, if present, the temp text.
        if (isScriptOnly) {
            counterSecondary = (counterPrimary + 33) % 128;
            if (this.elapsedMillis > 0) {
                base.put(decodeShift(false, new int[]{},
                        decrypt_string.decrypt(new int[]{})).intern(), this.elapsedMillis);
            }
            base.put(decodeXor(View.MeasureSpec.getMode(0) + 758450404,
                    (char) (30109 - (byte) KeyEvent.getModifierMetaStateMask()),
                    decrypt_string.decrypt(new int[]{}),
                    decrypt_string.decrypt(new int[]{}), sharedKeyText).intern(),
                    this.reportData.isEnabled());
            base.put(decodeShift(true, new int[]{}, decrypt_string.decrypt(new int[]{})).intern(),
                    this.reportData.getDeviceIdType());
            base.put(decodeShift(false, new int[]{}, decrypt_string.decrypt(new int[]{})).intern(),
                    this.reportData.getHashedText());
            base.put(decodeShift(true, new int[]{}, decrypt_string.decrypt(new int[]{})).intern(),
                    this.reportData.isReady());
            int zoneKeyShift = ViewConfiguration.getScrollDefaultDelay() >> 16;
            String probeText = decrypt_string.decrypt(new int[]{});
            // The raw offset in milliseconds is divided by 3,600,000 to give hours as a double, so
            // -18,000,000 becomes -5.0. Because getRawOffset is used, daylight saving time is not
            // included.
            base.put(decodeXor(zoneKeyShift, (char) (2405 - KeyEvent.keyCodeFromString(probeText)),
                    decrypt_string.decrypt(new int[]{}),
                    decrypt_string.decrypt(new int[]{}), sharedKeyText).intern(),
                    Calendar.getInstance().getTimeZone().getRawOffset() / 3600000.0d);
            base.put(decodeXor(Drawable.resolveOpacity(0, 0) + 1296659128, (char) (18929 - TextUtils.indexOf(probeText, '0')),
                    decrypt_string.decrypt(new int[]{}),
                    decrypt_string.decrypt(new int[]{}), sharedKeyText).intern(),
                    IronSourceAdQuality.getSDKVersion());
            base.put(decodeShift(true, new int[]{}, decrypt_string.decrypt(new int[]{})).intern(),
                    DeviceInfo2.getDeviceInfo());
            base.put(decodeShift(false, new int[]{},
                    decrypt_string.decrypt(new int[]{})).intern(), Build.MODEL);
            base.put(decodeShift(true, new int[]{},
                    decrypt_string.decrypt(new int[]{})).intern(), Build.MANUFACTURER);
            // The value stored under this key is itself a decoded string, not data taken from the
            // session.
            base.put(decodeXor(-1 - TextUtils.indexOf(probeText, '0'), (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                    decrypt_string.decrypt(new int[]{}),
                    decrypt_string.decrypt(new int[]{}),
                    sharedKeyText).intern(),
                    decodeShift(false, new int[]{},
                    decrypt_string.decrypt(new int[]{})).intern());
            int stateKeyShift = 1217061422 - MotionEvent.axisFromString(probeText);
            long uptime = SystemClock.uptimeMillis();
            String stateKeySeed = decrypt_string.decrypt(new int[]{});
            String stateKeyCipher = decrypt_string.decrypt(new int[]{});
            String debugKeyText = decrypt_string.decrypt(new int[]{});
            // The mask adds the sign of uptimeMillis (-1, 0 or 1) to its base before decoding the
            // key for the current activity state.
            base.put(decodeXor(stateKeyShift, (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 26541),
                    stateKeySeed, stateKeyCipher, sharedKeyText).intern(), ActivityHelper.currentState());
            // These helpers write further keys straight into base. Of the flags, only isAdapter is
            // passed to them, and only to fillActivityFlag.
            DeviceInfo2.fillDeviceInfo(this.context, base);
            ActivityHelper.fillActivity(this.context, base);
            ActivityHelper.fillActivityFlag(this.context, base, isAdapter);
            ActivityHelper.fillLifecycle(base);
            ActivityHelper.fillProcess(base);
            // The debug flag is written between the process data and the memory data.
            base.put(decodeShift(true, new int[]{}, debugKeyText).intern(), isDebug);
            ActivityHelper.fillMemory(this.context, base);
            ActivityHelper.fillStorage(base);
            try {
                // The extras are parsed as JSON and one key is dropped. The rest is nested under a
                // key of its own only if anything remains, so empty extras add nothing.
                JSONObject configExtras = new JSONObject(this.reportData.getExtras());
                configExtras.remove(decodeShift(true, new int[]{}, decrypt_string.decrypt(new int[]{})).intern());
                if (configExtras.length() > 0) {
                    counterPrimary = (counterSecondary + 119) % 128;
                    base.putOpt(decodeShift(false, new int[]{}, decrypt_string.decrypt(new int[]{})).intern(), configExtras);
                }
            } catch (Exception e) {
                String tag = decodeShift(false, new int[]{},
                        decrypt_string.decrypt(new int[]{})).intern();
                String msg = decodeXor(View.resolveSizeAndState(0, 0, 0), (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        decrypt_string.decrypt(new int[]{}),
                        decrypt_string.decrypt(new int[]{}), sharedKeyText).intern();
                ErrorLogger.log(tag, msg, e);
            }
        }
        return base;
    }

    /**
     * Returns the session config passed to the constructor after advancing the counters.
     */
    public final SessionConfig getReportData() {
        int step = counterPrimary + 49;
        counterSecondary = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.reportData;
    }

    /**
     * Throws the given throwable without wrapping it. The generic cast is erased, so checked
     * exceptions pass through undeclared, and the return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
