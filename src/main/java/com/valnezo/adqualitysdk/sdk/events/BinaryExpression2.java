/*
 * Holds the left and right operands shared by binary expressions, and bases equality, hashing and
 * text form on them; subclasses read the operands through the getters. Text output joins the
 * operands' own text with separators decoded from a two-entry char table, under CharDecoderState's
 * lock and index. Each method advances the static counters, which the modulo keeps in 0..127.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

public abstract class BinaryExpression2 extends Expression {

    private static int counterA = 1;
    private static int counterB;
    private static char[] encodedChars = {'\uac12', '\u8c8a'};
    private static long cipherKey = 2205675406622319337L;
    private Expression left;
    private Expression right;

    public BinaryExpression2(final Expression left, final Expression right, final CodedToken codedToken) {
        super(codedToken);
        this.left = left;
        this.right = right;
    }

    public final Expression getRight() {
        final int step = counterA + 63;
        counterB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return right;
    }

    public final Expression getLeft() {
        final int step = counterB + 51;
        counterA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return left;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object object) {
        final int step = counterB + 55;
        counterA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        counterB = (counterA + 53) % 128;
        if (getClass() != object.getClass()) {
            return false;
        }
        // Two expressions are equal only when they have the same runtime class and both operand
        // pairs are equal, with null matching only null.
        final BinaryExpression2 other = (BinaryExpression2) object;
        if (left != null) {
            final int next = counterA + 7;
            counterB = next % 128;
            if (next % 2 != 0) {
                left.equals(other.left);
                throw null;
            }
            if (!left.equals(other.left)) {
                return false;
            }
        } else if (other.left != null) {
            return false;
        }
        if (right != null) {
            final int next = counterB + 15;
            counterA = next % 128;
            if (next % 2 == 0) {
                right.equals(other.right);
                throw null;
            }
            return right.equals(other.right);
        }
        if (other.right == null) {
            return true;
        }
        final int next = counterA + 99;
        counterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        counterA = (counterB + 53) % 128;
        final int leftHash = left != null ? left.hashCode() : 0;
        int rightHash = 0;
        if (right != null) {
            rightHash = right.hashCode();
        } else {
            counterB = (counterA + 67) % 128;
        }
        // The result is 31 times the left hash plus the right hash, with a null operand counting
        // as 0; for example, left 2 and right 5 give 67.
        return leftHash * prime + rightHash;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder().append(getLeft().toString());
        // Color.alpha(0) is 0, so the first separator decode asks for one char.
        final int size = Color.alpha(0) + 1;
        final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        final String probe = decrypt_string.decrypt(new int[]{18491});
        // The start index is 1 minus the sign of the global action key timeout, so a positive
        // timeout starts at entry 0.
        final String result = builder.append(def(size, 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (char) (44105 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern()).append(getRight().toString())
                .append(def(1 - TextUtils.indexOf(probe, probe, 0, 0), TextUtils.getCapsMode(probe, 0, 0) + 1,
                        (char) (Color.red(0) + 36055)).intern()).toString();
        final int step = counterA + 3;
        counterB = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{17485, 41, 36, 59, 36, 41, 40, 109, 47, 52,
                    109, 55, 40, 63, 34}));
        }
        return result;
    }

    /**
     *
     * @param size The count of how many characters we want to decode
     * @param from The index of the first element in the encoded array to decode
     * @param xor The xor value char which will be applied to each symbol
     * @return The decoded string
     */
    private static String def(final int size, final int from, final char xor) {
        // Writes size chars, each taken from encodedChars[index + from], so size plus from must
        // stay within the table's two entries. The running index lives in shared CharDecoderState
        // and is only touched under its lock.
        synchronized (CharDecoderState.lock) {
            final char[] data = new char[size];
            CharDecoderState.index = 0;
            while (true) {
                int index = CharDecoderState.index;
                if (index >= size) {
                    return new String(data);
                }
                // The XOR with index times cipherKey is long-valued, and the int then char casts
                // keep its low 16 bits. At index 0 that term is zero, so only the xor char
                // applies.
                data[index] = (char) (int) (encodedChars[index + from] ^ index * cipherKey ^ xor);
                index++;
                CharDecoderState.index = index;
            }
        }
    }

}
