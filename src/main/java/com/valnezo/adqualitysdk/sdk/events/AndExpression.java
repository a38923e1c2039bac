/*
 * Evaluates a logical AND of two child expressions and supplies its operator text by decoding a
 * fixed code array with a static key. The decode shares PackageNameProbe's lock and counters with
 * other expression classes, so concurrent decodes run one at a time.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

import com.common.decrypt_string;

/**
 * The logical AND expression.
 */
public final class AndExpression extends BinaryExpression {

    private static long cipherKey = -334442904899499428L;
    private static int counterB;
    private static int counterA = 1;

    public AndExpression(final Expression left, final Expression right, final CodedToken codedToken) {
        super(left, right, codedToken);
    }

    /**
     * Takes the chars produced by PackageNameProbe.permuteChars and XORs each char from index 4 on
     * with one of the first four chars and with (index - 4) times cipherKey, keeping the low 16
     * bits. It then drops the first four chars, so an n-char result yields n - 4 chars.
     */
    private static String def(final String encrypted, final int offset) {
        final char[] encChars = (encrypted == null) ? null : encrypted.toCharArray();
        synchronized (PackageNameProbe.lock) {
            final char[] decodedChars = PackageNameProbe.permuteChars(cipherKey, encChars, offset);
            PackageNameProbe.counterB = 4;
            while (PackageNameProbe.counterB < decodedChars.length) {
                PackageNameProbe.counterA = PackageNameProbe.counterB - 4;
                final int i = PackageNameProbe.counterB;
                decodedChars[i] = (char) (decodedChars[i] ^ decodedChars[i % 4] ^ PackageNameProbe.counterA * cipherKey);
                PackageNameProbe.counterB++;
            }
            return new String(decodedChars, 4, decodedChars.length - 4);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String operator() {
        final int step = counterB + 77;
        counterA = step % 128;
        final int offset = step % 2 == 0 ? ViewConfiguration.getWindowTouchSlop() - 95
                : ViewConfiguration.getWindowTouchSlop() >> 8;
        final String result = def(decrypt_string.decrypt(new int[]{59148, 118153, 92765, 118191, 106535, 103788,
                117918}), offset).intern();
        counterA = (counterB + 99) % 128;
        return result;
    }

    /**
     * Determines whether or not left && right are true.
     *
     * @param context     the context being evaluated
     * @param dispatcher the dispatcher in which the expression is being evaluated
     */
    @Override
    public final Result2 evaluate(
            final EventBus context, final AdEventDispatcher dispatcher) {
        // Short-circuits: when the left result is false, the right expression is never evaluated.
        return new Result2(getLeft().evaluate(context, dispatcher).getBoolean() &&
                getRight().evaluate(context, dispatcher).getBoolean());
    }
}
