/*
 * Runs a while-style rule: process repeats the body rule as long as the condition expression
 * evaluates true. It stops early when a body result reports isMarked and returns the body result
 * when it reports isEnabled. If the loop ends on the condition or on a marked result, the caller
 * gets an empty Result2. toString renders the condition and body between fixed pieces produced by
 * decode, and equals and hashCode use the same two fields.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

public final class GuardedLoop extends Rule {
    // Control-flow counters, updated along most paths.
    private static int flowCounter = 1;
    private static int flowCheck;
    /**
     * Subtracted from every char by decode after the per-call shift is added.
     */
    private static int charOffset = 175;
    private Expression condition;
    private Rule body;

    public GuardedLoop(Expression condition, Rule body) {
        this.condition = condition;
        this.body = body;
    }

    // Decodes an obfuscated string literal by shifting, rotating and optionally reversing it.
    private static String decode(int rotation, int length, int shift, String source, boolean reverse) {
        // Under ShiftDecodeState.lock each char becomes its source value plus shift minus
        // charOffset; a source value of 100 with shift 262 gives 100 + 262 - 175 = 187. A rotation
        // then moves the first rotation chars to the end, and reverse flips the whole result.
        // length must not exceed the source length, and a null source fails on the first read
        // whenever length is above zero.
        char[] chars = source != null ? source.toCharArray() : null;
        synchronized (ShiftDecodeState.lock) {
            char[] decoded = new char[length];
            ShiftDecodeState.index = 0;
            while (ShiftDecodeState.index < length) {
                ShiftDecodeState.current = chars[ShiftDecodeState.index];
                decoded[ShiftDecodeState.index] = (char) (ShiftDecodeState.current + shift);
                int i = ShiftDecodeState.index;
                decoded[i] -= charOffset;
                ShiftDecodeState.index = i + 1;
            }
            if (rotation > 0) {
                ShiftDecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int count = ShiftDecodeState.rotation;
                System.arraycopy(copy, 0, decoded, length - count, count);
                count = ShiftDecodeState.rotation;
                System.arraycopy(copy, count, decoded, 0, length - count);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecodeState.index = 0;
                while (ShiftDecodeState.index < length) {
                    int i = ShiftDecodeState.index;
                    reversed[i] = decoded[length - i - 1];
                    ShiftDecodeState.index = i + 1;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    /**
     * The condition is checked before every pass, so a condition that is false at the start never
     * runs the body; both condition and body must be non-null here.
     */
    @Override
    public final Result2 process(EventBus context, AdEventDispatcher callback) {
        while (condition.evaluate(context, callback).asBoolean()) {
            flowCounter = (flowCheck + 85) % 128;
            Result2 result = body.process(context, callback);
            // A marked result only ends the loop; its value is dropped for the empty Result2
            // below.
            if (result.isMarked()) {
                break;
            }
            flowCounter = (flowCheck + 111) % 128;
            if (result.isEnabled()) {
                return result;
            }
        }
        return new Result2(null);
    }

    /**
     * The text is a decoded opening, the condition, a decoded separator, then the body. The
     * rotation, length and shift passed to decode are computed from platform calls each time.
     */
    @Override
    public final String toString() {
        StringBuilder buffer = new StringBuilder();
        int rotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3;
        String marker = decrypt_string.decrypt(new int[]{16699});
        StringBuilder head = buffer.append(decode(rotation, TextUtils.indexOf(marker, '0', 0, 0) + 8,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 262,
                decrypt_string.decrypt(new int[]{2395, 73, 74, 123, 128650, 128658, 85, 78}), true).intern())
                .append(condition);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String encoded = decrypt_string.decrypt(new int[]{13968, 149, 117100});
        String text = head.append(decode((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1,
                2 - TextUtils.indexOf(marker, marker, 0), KeyEvent.getDeadChar(0, 0) + 211, encoded, true).intern())
                .append(body).toString();
        int i = flowCounter + 83;
        flowCheck = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return text;
    }

    /**
     * Requires the exact same class and null-safe equality of condition and body.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            flowCheck = (flowCounter + 51) % 128;
            return true;
        }
        if (obj == null) {
            return false;
        }
        flowCheck = (flowCounter + 27) % 128;
        if (getClass() != obj.getClass()) {
            return false;
        }
        GuardedLoop other = (GuardedLoop) obj;
        if (condition != null ? !condition.equals(other.condition) : other.condition != null) {
            return false;
        }
        if (body != null) {
            int i = flowCheck + 15;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                body.equals(other.body);
                throw null;
            }
            return body.equals(other.body);
        }
        return other.body == null;
    }

    /**
     * Combines the condition and body hashes with multiplier 31, with 0 for null, so condition
     * hash 2 and body hash 5 give 31*2+5 = 67.
     */
    @Override
    public final int hashCode() {
        int result;
        if (condition != null) {
            flowCheck = (flowCounter + 61) % 128;
            result = condition.hashCode();
            flowCheck = (flowCounter + 119) % 128;
        } else {
            result = 0;
        }
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }
}
