/*
 * Evaluates an inner expression, stores its value in the event bus under the source variable's
 * name and returns that same result. Equality and hashing depend only on the source and inner
 * fields, and toString places a separator built by resolve between them. resolve builds text from
 * the shared keyChars table while holding Dec.lock, because it uses the static Dec.countr field as
 * its loop index. The static cursor and seed counters are shared by every instance and rewritten
 * modulo 128 by most methods, so their values depend on the order of calls across all instances.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;

/**
 * Evaluates an inner expression, records its value in the event bus under the
 * name of a variable and returns the result.
 */
public final class DecodedExpression extends Expression
{
    private static int cursor;
    private static int seed = 1;
    private static char[] keyChars = {16, 32, 46};

    /**
     * Decodes a string from keyChars: each char is rebuilt from the bit flags, then the
     * result is rotated, optionally reversed and shifted down by params[2].
     */
    private static String resolve(boolean reverse, int[] params, String bits) {

        try {
            // A null bits string gives a null byte array, which skips the bit-rebuilding step
            // below; the charset name comes from decrypt_string.
            byte[] bitBytes = (byte[]) (bits != null ? bits.getBytes(decrypt_string.decrypt(new int[]{45167, 38, 60, 32, 66, 87, 87, 90, 86, 66, 94})) : bits);
            String decoded;

            // Dec.countr is static, so the loops below that use it as their index run only while
            // this lock is held.
            synchronized (Dec.lock) {
                int offset;
                int length;
                int subtract;
                int rotation;
                // Any failure reading the four parameters, such as a null or too-short params
                // array, surfaces as IllegalMonitorStateException.
                try {
                    offset = params[0];
                    length = params[1];
                    subtract = params[2];
                    rotation = params[3];
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                char[] table = keyChars;
                char[] chars = new char[length];
                // offset plus length must stay within keyChars; otherwise arraycopy throws, and
                // that error leaves through rethrow unchanged.
                System.arraycopy(table, offset, chars, 0, length);

                if (bitBytes != null) {
                    char[] rebuilt = new char[length];
                    Dec.countr = 0;
                    char previous = 0;

                    while (Dec.countr < length) {
                        if (bitBytes[Dec.countr] == 1) {
                            // Each char is doubled, gets 1 added when its flag byte is 1, and has
                            // the previous rebuilt char subtracted: 10 with flag 1 after a
                            // previous 5 becomes 20 + 1 - 5 = 16. bitBytes must hold at least
                            // length entries.
                            rebuilt[Dec.countr] = (char) ((chars[Dec.countr] << 1) + 1 - previous);
                        } else {
                            rebuilt[Dec.countr] = (char) ((chars[Dec.countr] << 1) - previous);
                        }

                        previous = rebuilt[Dec.countr];
                        Dec.countr++;
                    }

                    chars = rebuilt;
                }

                // Rotates left by rotation places: with length 3 and rotation 1, [a, b, c] becomes
                // [b, c, a]. rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }

                // Reversal comes after rotation, so with rotation 1 the two steps turn [a, b, c]
                // into [a, c, b].
                if (reverse) {
                    char[] reversed = new char[length];
                    Dec.countr = 0;

                    while (Dec.countr < length) {
                        reversed[Dec.countr] = chars[length - Dec.countr - 1];
                        Dec.countr++;
                    }

                    chars = reversed;
                }

                // Every char is lowered by params[2], the value also held in subtract; zero or a
                // negative value leaves the text unchanged.
                if (subtract > 0) {
                    Dec.countr = 0;

                    while (Dec.countr < length) {
                        chars[Dec.countr] = (char) (chars[Dec.countr] - params[2]);
                        Dec.countr++;
                    }
                }

                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Any failure, including the checked exception getBytes can throw, leaves here
            // unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * The variable the result is recorded under.
     */
    private VariableExpression source;

    /**
     * The expression whose result is recorded (can be any expression).
     */
    private Expression inner;

    /**
     * Creates a new DecodedExpression.
     *
     * @param var      the variable to record the result under
     * @param inner    the expression that computes the value
     * @param location source location
     */
    public DecodedExpression(final VariableExpression var, final Expression inner, final CodedToken location) {
        super(location);
        this.source = var;
        this.inner = inner;
    }

    @Override
    public final boolean equals(final Object instance) {
        int step = cursor;
        seed = (step + 115) % 128;
        if (this == instance) {
            step += 43;
            seed = step % 128;
            return step % 2 != 0;
        }

        if (instance != null) {
            final Class<?> type = instance.getClass();
            // Only the exact class qualifies; source and inner are then compared with null-safe
            // checks, and two nulls count as equal.
            if (DecodedExpression.class == type) {
                final DecodedExpression other = (DecodedExpression) instance;

                if (this.source != null) {
                    if (!this.source.equals(other.source)) {
                        cursor = (seed + 77) % 128;
                        return false;
                    }
                } else if (other.source != null) {
                    return false;
                }

                // Once the sources match, inner.equals alone decides the result.
                if (this.inner != null) {
                    cursor = (seed + 29) % 128;
                    return this.inner.equals(other.inner);
                }
                if (other.inner == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int sourceHash = source != null ? source.hashCode() : 0;
        int innerHash = 0;

        if (inner != null) {
            int step = cursor + 43;
            seed = step % 128;
            if (step % 2 == 0) {
                inner.hashCode();
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{30881, 197, 200, 215, 200, 197, 196, 129,
                        195, 216, 129, 219, 196, 211, 206}));
            }
            innerHash = inner.hashCode();
        } else {
            cursor = (seed + 11) % 128;
        }

        // Combines the two hashes as 31 * sourceHash + innerHash, so hashes 2 and 5 give 67; a
        // null field contributes 0.
        return sourceHash * 31 + innerHash;
    }

    @Override
    public final String toString() {
        // The separator comes from resolve over the first three keyChars, with reversal and a
        // one-place rotation; StringBuilder prints null fields as "null".
        final String text = new StringBuilder()
                .append(source)
                .append(resolve(true, new int[]{0, 3, 0, 1}, decrypt_string.decrypt(new int[]{29971, 19, 19, 18})).intern())
                .append(inner).toString();
        int step = cursor + 37;
        seed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return text;
    }

    @Override
    public final Result2 evaluate(final EventBus eventBus, final AdEventDispatcher eventDispatcher) {
        cursor = (seed + 35) % 128;

        // The inner expression runs first, and its value is then recorded under the source name,
        // so source must be non-null. The result object is returned as is.
        final Result2 result = inner.execute(eventBus, eventDispatcher);
        eventBus.record(source.getName(), result.getValue());

        cursor = (seed + 113) % 128;

        return result;
    }

    public final VariableExpression getSource() {
        int step = seed + 15;
        cursor = step % 128;
        final VariableExpression ret = source;
        if (step % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{13090, 70, 75, 84, 75, 70, 71, 2, 64, 91, 2,
                    88, 71, 80, 77}));
        }
        return ret;
    }

    /**
     * The cast to the erased type parameter lets a checked Throwable escape without a throws
     * clause; the RuntimeException return type lets callers write throw rethrow(x), so the
     * compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
