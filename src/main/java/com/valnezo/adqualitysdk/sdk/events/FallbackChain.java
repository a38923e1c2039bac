/*
 * Runs a loop rule with an optional setup expression, a required condition, an optional step
 * expression and a body rule. process evaluates the setup once, then repeats the body while the
 * condition is true, and evaluates the step after each body pass. A body result that reports
 * isMarked ends the loop, and one that reports isEnabled goes straight back to the caller;
 * otherwise the loop ends with an empty Result2. toString, equals and hashCode all work over the
 * same four fields, and decode builds the fixed pieces of the text form from encodedChars.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;

public final class FallbackChain extends Rule {
    // Control-flow counters, updated along most paths.
    private static int flowCounter = 1;
    private static int flowCheck;
    /**
     * Character table that decode slices by start and length; toString reads positions 0 to 8, so
     * all nine entries must stay in place.
     */
    private static char[] encodedChars = {'i', '\u00d7', '\u00dd', '\u00b6', '\u0091', 'w', '\u00e1', '\u0014', '$'};
    /**
     * first and third may be null and are then skipped, but process uses second and next without a
     * null check, so a chain built without them fails there.
     */
    private Expression first;
    private Expression second;
    private Expression third;
    private Rule next;

    public FallbackChain(Expression first, Expression second, Expression third, Rule next) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.next = next;
    }

    /**
     * Evaluates an optional expression and returns an empty Result2 when it is null; process uses
     * it for the setup and step parts and ignores the value.
     */
    private static Result2 invokeOrEmpty(Expression expression, EventBus context, AdEventDispatcher callback) {
        int i = flowCounter + 79;
        flowCheck = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (expression != null) {
            return expression.evaluate(context, callback);
        }
        Result2 empty = new Result2(null);
        flowCheck = (flowCounter + 73) % 128;
        return empty;
    }

    // Decodes an obfuscated string literal from the character table.
    private static String decode(boolean reverse, int[] params, String bits) {
        // Under BitDecodeState.lock the steps run in a fixed order, because the shared index
        // doubles as every loop counter: slice the table, optionally mix with flag bits, rotate,
        // optionally reverse, then subtract offset. Any failure, such as a slice past the table
        // end, is rethrown unchecked through sneakyThrow.
        try {
            // The bits string becomes one flag byte per character through a charset named by a
            // decrypted string; with no bits the mixing pass is skipped.
            byte[] flags = bits != null
                    ? bits.getBytes(decrypt_string.decrypt(new int[]{4053, 156, 134, 154, 248, 237, 237, 224, 236, 248,
                    228})) : null;
            String result;
            synchronized (BitDecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int offset = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(encodedChars, start, chars, 0, length);
                if (flags != null) {
                    char[] mixed = new char[length];
                    BitDecodeState.index = 0;
                    char previous = '\0';
                    while (BitDecodeState.index < length) {
                        int i = BitDecodeState.index;
                        // Each output is twice the table char plus the flag bit minus the previous
                        // output, so table value 10, flag 1 and previous output 4 give 20 + 1 - 4
                        // = 17, and that 17 is subtracted at the next position.
                        if (flags[i] == 1) {
                            mixed[i] = (char) ((chars[i] << 1) + 1 - previous);
                        } else {
                            mixed[i] = (char) ((chars[i] << 1) - previous);
                        }
                        previous = mixed[i];
                        BitDecodeState.index = i + 1;
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left: the first rotation chars move to the end, so with length 5 and
                    // rotation 2 "abcde" becomes "cdeab"; rotation must not exceed length.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length) {
                        int i = BitDecodeState.index;
                        reversed[i] = chars[length - i - 1];
                        BitDecodeState.index = i + 1;
                    }
                    chars = reversed;
                }
                // Offset is subtracted last, after rotation and reversal, and wraps within the
                // 16-bit char range.
                if (offset > 0) {
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length) {
                        int i = BitDecodeState.index;
                        chars[i] -= offset;
                        BitDecodeState.index = i + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The setup is evaluated once before the first condition check, and the condition is checked
     * again before every pass, so a condition that is false at the start never runs the body or
     * the step.
     */
    @Override
    public final Result2 process(EventBus context, AdEventDispatcher callback) {
        invokeOrEmpty(first, context, callback);
        while (second.evaluate(context, callback).asBoolean()) {
            Result2 result = next.process(context, callback);
            // A marked result only stops the loop; the caller gets the empty Result2 at the end
            // rather than the body's result.
            if (result.isMarked()) {
                break;
            }
            int i = flowCheck + 45;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                result.isEnabled();
                throw null;
            }
            // An enabled result returns at once and skips the step expression for that pass.
            if (result.isEnabled()) {
                return result;
            }
            // The step runs only after a pass that was neither marked nor enabled, and before the
            // next condition check.
            invokeOrEmpty(third, context, callback);
            flowCheck = (flowCounter + 95) % 128;
        }
        return new Result2(null);
    }

    /**
     * The text is a decoded opening, first if present, a decoded separator, second, the same
     * separator again, third if present, a decoded closing, then next; a null second or next
     * appends as the text null.
     */
    @Override
    public final String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(decode(false, new int[]{0, 5, 109, 0},
                decrypt_string.decrypt(new int[]{63076, 101, 101, 101, 100, 100})).intern());
        if (first != null) {
            buffer.append(first);
            flowCheck = (flowCounter + 67) % 128;
        }
        String encoded = decrypt_string.decrypt(new int[]{28982, 55, 55});
        buffer.append(decode(false, new int[]{5, 2, 180, 0}, encoded).intern());
        buffer.append(second);
        buffer.append(decode(false, new int[]{5, 2, 180, 0}, encoded).intern());
        if (third != null) {
            flowCounter = (flowCheck + 63) % 128;
            buffer.append(third);
        }
        buffer.append(decode(false, new int[]{7, 2, 0, 2}, encoded).intern());
        buffer.append(next);
        return buffer.toString();
    }

    /**
     * Requires the exact same class and null-safe equality of all four parts, where two null parts
     * count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        flowCounter = (flowCheck + 3) % 128;
        if (getClass() != obj.getClass()) {
            return false;
        }
        FallbackChain other = (FallbackChain) obj;
        if (first != null ? !first.equals(other.first) : other.first != null) {
            return false;
        }
        if (second != null ? !second.equals(other.second) : other.second != null) {
            return false;
        }
        if (third != null ? !third.equals(other.third) : other.third != null) {
            return false;
        }
        if (next != null) {
            flowCheck = (flowCounter + 67) % 128;
            return next.equals(other.next);
        }
        return other.next == null;
    }

    /**
     * Folds the four hashes with multiplier 31 in the order first, second, third, next, using 0
     * for a null part. With only next present and hashing to 7, the result is 31*(31*(31*0+0)+0)+7
     * = 7.
     */
    @Override
    public final int hashCode() {
        int result;
        if (first != null) {
            flowCounter = (flowCheck + 13) % 128;
            result = first.hashCode();
        } else {
            result = 0;
        }
        int secondHash;
        if (second != null) {
            secondHash = second.hashCode();
        } else {
            flowCheck = (flowCounter + 17) % 128;
            secondHash = 0;
        }
        result = 31 * result + secondHash;
        result = 31 * result + (third != null ? third.hashCode() : 0);
        int nextHash = 0;
        if (next != null) {
            flowCheck = (flowCounter + 91) % 128;
            nextHash = next.hashCode();
        }
        result = 31 * result + nextHash;
        return result;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...), since the
     * method always throws.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
