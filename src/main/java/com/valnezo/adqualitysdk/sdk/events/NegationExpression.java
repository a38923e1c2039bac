/*
 * Equality and hashing rest only on the wrapped operand, and the text form puts the operand's text
 * between a decoded prefix and suffix. Decoding runs a four-slot keystream whose index and current
 * value are kept in KeyStreamState, so every decode holds that shared lock. The methods advance
 * the static counters modulo 128.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

/**
 * A unary expression that wraps a single operand and evaluates to the operand's value.
 */
public final class NegationExpression extends Expression {

    private static int counterA = 1;
    private static int counterB;
    private static int cipherSalt;
    private static char cipherMask;
    private static long cipherKey = -9076982150857276290L;
    private Expression operand;


    public NegationExpression(final Expression operand, final CodedToken codedToken) {
        super(codedToken);
        this.operand = operand;
    }

    /**
     * state seeds the four mixed slots and key seeds the four carry slots, so both need at least
     * four chars. Before decoding, seed is XORed into the first mixed slot and shift is added to
     * the third carry slot.
     */
    private static String def(final int shift, final char seed, final String state, final String data, final String key) {
        final char[] keyChars = (key == null) ? null : key.toCharArray();
        final char[] dataChars = (data == null) ? null : data.toCharArray();
        final char[] stateChars = (state == null) ? null : state.toCharArray();
        synchronized (KeyStreamState.lock) {
            final char[] mixed = stateChars.clone();
            final char[] carry = keyChars.clone();
            // A failure while applying seed and shift, such as a too-short array, is rethrown as
            // IllegalMonitorStateException.
            try {
                mixed[0] = (char) (seed ^ mixed[0]);
                carry[2] += (char) shift;
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }
            final int length = dataChars.length;
            final char[] decoded = new char[length];
            KeyStreamState.index = 0;
            while (true) {
                final int index = KeyStreamState.index;
                if (index >= length) {
                    return new String(decoded);
                }
                final int next = (index + 2) % 4;
                final int last = (index + 3) % 4;
                // At position i the new value is (slot i mod 4 times 32718 plus carry (i + 2) mod
                // 4) mod 65535; for example, 100 and 5 give 60590. The new carry of slot (i + 3)
                // mod 4 uses that slot's old value in the same sum divided by 65535, and the value
                // then replaces that slot.
                final char value = KeyStreamState.current = (char) ((mixed[index % 4] * 32718 + carry[next]) % 65535);
                carry[last] = (char) ((mixed[last] * 32718 + carry[next]) / 65535);
                mixed[last] = value;
                final int position = KeyStreamState.index;
                // The output XORs the data char with the slot just written and the static key
                // values, keeping the low 16 bits.
                decoded[position] = (char) (int) (dataChars[position] ^ mixed[last] ^ cipherKey ^ cipherSalt ^ cipherMask);
                KeyStreamState.index = position + 1;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            counterA = (counterB + 115) % 128;
            return true;
        }
        if (null == object) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        final NegationExpression other = (NegationExpression) object;
        // When the operand is set, operand equality decides the result; a null operand matches
        // only another null operand.
        if (null != operand) {
            final int step = counterA + 5;
            counterB = step % 128;
            final boolean equal = operand.equals(other.operand);
            if (step % 2 != 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{35113, 77, 64, 95, 64, 77, 76, 9, 75,
                        80, 9, 83, 76, 91, 70}));
            }
            return equal;
        } else if (null != other.operand) {
            counterA = (counterB + 69) % 128;
            return false;
        }
        counterA = (counterB + 29) % 128;
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int hashCode() {
        int step = counterA;
        counterB = (step + 51) % 128;
        // The hash is the operand's hash, or 0 when the operand is null.
        if (null != operand) {
            step += 5;
            counterB = step % 128;
            if (step % 2 != 0) {
                operand.hashCode();
                throw null;
            }
            final int hash = operand.hashCode();
            final int next = counterA + 27;
            counterB = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return hash;
        }
        step += 11;
        counterB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        final String probe = decrypt_string.decrypt(new int[]{267});
        // The prefix decode's shift depends on MotionEvent.axisFromString of a decoded one-char
        // probe, and its seed depends on the key repeat timeout shifted right by 16.
        final int shift = 47264702 - MotionEvent.axisFromString(probe);
        final char seed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 655);
        final String state = decrypt_string.decrypt(new int[]{24656, 122821, 110947, 126802, 71762});
        final String data = decrypt_string.decrypt(new int[]{51263, 80783});
        final String key = decrypt_string.decrypt(new int[]{23247, 73393, 80728, 85532, 121031});
        final String result = builder.append(def(shift, seed, state, data, key).intern()).append(operand)
                .append(def(298434062 - Color.red(0), (char) (16179 - TextUtils.lastIndexOf(probe, '0', 0)),
                        decrypt_string.decrypt(new int[]{1091, 68298, 118269, 77906, 84092}),
                        decrypt_string.decrypt(new int[]{34109, 95654}), key).intern()).toString();
        final int step = counterB + 35;
        counterA = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{54638, 10, 7, 24, 7, 10, 11, 78, 12, 23,
                    78, 20, 11, 28, 1}));
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Result2 evaluate(final EventBus context, final AdEventDispatcher dispatcher) {
        final int step = counterA + 45;
        counterB = step % 128;
        final Expression inner = operand;
        if (step % 2 != 0) {
            inner.evaluate(context, dispatcher);
            throw null;
        }
        // The Result2 comes straight from the operand's evaluate, which receives the same context
        // and dispatcher.
        return inner.evaluate(context, dispatcher);
    }
}
