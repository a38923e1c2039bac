/*
 * Supplies the string and object branches of ComparisonExpression's evaluation for comparisons
 * that accept only numbers. When the operands do not both parse as BigDecimal, including when
 * either is null, evaluation ends in a RuntimeException that names both operands. Message
 * fragments are decoded with a position-dependent XOR under XorState's shared lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.common.decrypt_string;

/**
 * A comparison that supports only numeric operands; comparing strings or other objects throws.
 */
public abstract class FailingComparisonExpression extends ComparisonExpression {
    private static long key = -3355755856841908672L;

    public FailingComparisonExpression(final Expression left, final Expression right, final CodedToken codedToken) {
        super(left, right, codedToken);
    }

    /**
     * Each output char is the input char XORed with multiplier times its position and with the
     * static key, cut to 16 bits; at position 0 only the key applies. The multiplier and index are
     * kept in XorState while the lock is held.
     */
    private static String def(final String encrypted, final int multiplier) {
        final char[] encChars = (encrypted == null) ? null : encrypted.toCharArray();
        synchronized (XorState.lock) {
            XorState.key = multiplier;
            final char[] newData = new char[encChars.length];
            XorState.index = 0;
            while (true) {
                final int symbolIndex = XorState.index;
                if (symbolIndex >= encChars.length) {
                    return new String(newData);
                }
                newData[symbolIndex] = (char) (int) (encChars[symbolIndex] ^ XorState.key * symbolIndex ^ key);
                XorState.index++;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean compareObjects(final Object left, final Object right) {
        final StringBuilder builder = new StringBuilder();
        // Thread priorities range from -20 to 19, so priority plus 20 shifted right by 6 is 0 and
        // the multiplier is 57637.
        final int first = 57637 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        final StringBuilder withLeft = builder.append(def(decrypt_string.decrypt(new int[]{14354, 91665, 100118,
                107638, 116051, 123561, 66463, 73900, 85554, 93973, 101490, 109904, 117412, 125852, 67798, 79476}),
                first).intern()).append(left);
        final int second = 21646 - (byte) KeyEvent.getModifierMetaStateMask();
        final StringBuilder withRight = withLeft.append(def(decrypt_string.decrypt(new int[]{61887, 110559, 129809,
                67215, 86582, 130531}), second).intern()).append(right);
        // The message is a decoded prefix, then the left operand, a decoded infix and the right
        // operand.
        throw new RuntimeException(withRight.toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean compareStrings(final String left, final String right) {
        final StringBuilder builder = new StringBuilder();
        final int first = 57636 - TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{22478}), '0');
        final StringBuilder withLeft = builder.append(def(decrypt_string.decrypt(new int[]{44609, 127042, 69957,
                78373, 86784, 95482, 103884, 112383, 120929, 129350, 72225, 80643, 89335, 97743, 106117, 106535}),
                first).intern()).append(left);
        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // A positive elapsed CPU time makes this multiplier 21647.
        final StringBuilder withRight = withLeft.append(def(decrypt_string.decrypt(new int[]{13946, 92186, 81108,
                115018, 103923, 80422}), (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21646).intern())
                .append(right);
        throw new RuntimeException(withRight.toString());
    }
}
