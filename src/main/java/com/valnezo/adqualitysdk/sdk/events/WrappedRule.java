/*
 * A decorated rule that runs its operand through DecoratedRule.process and then forces the result
 * to be terminal, so a RuleChain holding it stops there. When getInner() is non-null its text is a
 * decoded prefix followed by the parent's text; otherwise it is a different decoded text alone.
 * decryptChunks undoes 16 rounds over two-character blocks keyed by the four static chars. stateA
 * and stateB are shared counters whose parity decides whether toString and process return or
 * throw.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.util.TypedValue;

import com.common.decrypt_string;

public final class WrappedRule extends DecoratedRule {
    private static int stateA = 1;
    /**
     * These are four 16-bit key words: each round mixes two of them into each half of a block.
     */
    private static char keyA = 15483;
    private static char keyB = 25611;
    private static int stateB = 0;
    private static char keyC = 24013;
    private static char keyD = 64362;

    public WrappedRule(final Expression operand) {
        super(operand);
    }

    // Decodes an obfuscated string in two-character blocks over 16 rounds.
    private static String decryptChunks(String text, int length) {
        final char[] input = text == null ? null : text.toCharArray();

        synchronized (CipherUtils.lock) {
            // Input is read two chars at a time, so it needs an even length; the output is then
            // cut to the length argument.
            final char[] outArr = new char[input.length];
            CipherUtils.counter = 0;
            final char[] block = new char[2];
            while (CipherUtils.counter < input.length) {
                block[0] = input[CipherUtils.counter];
                block[1] = input[++CipherUtils.counter];
                // sum starts at 58224 and drops by 40503 each round, so it is 58224 in round 0 and
                // 17721 in round 1.
                int sum = 58224;
                int round = 0;
                do {
                    try {
                        if (round >= 16) break;

                        // block[1] is updated from the old block[0], then block[0] from the new
                        // block[1]; each compound subtraction narrows its result back to 16 bits.
                        block[1] -= (block[0] << 4) + keyB ^ block[0] + sum ^ (block[0] >>> 5) + keyC;
                        block[0] -= (block[1] << 4) + keyD ^ block[1] + sum ^ (block[1] >>> 5) + keyA;
                        sum -= 40503;
                        round++;
                    } catch(Throwable x) {
                        throw new IllegalMonitorStateException();
                    }
                } while (true);

                // After the pre-increment, counter points at the block's second char, hence the -1
                // for the first.
                outArr[CipherUtils.counter - 1] = block[0];
                outArr[CipherUtils.counter] = block[1];
                CipherUtils.counter++;
            }
            return new String(outArr,0,length);
        }
    }

    @Override
    public final String toString() {
        stateB = (stateA + 31) % 128;
        if (getInner() != null) {
            final StringBuilder builder = new StringBuilder();

            final float fraction = TypedValue.complexToFraction(0, 0, 0);
            // TypedValue.complexToFraction(0, 0, 0) is 0, so the sign term is 0 and the prefix is
            // cut to 7 chars.
            final String text = builder.append(decryptChunks(decrypt_string.decrypt(new int[]{7584, 126691, 91773, 74799, 101231, 105239, 116004, 63, 129106}), (fraction > 0 ? 1 : fraction == 0 ? 0 : -1) + 7).intern()).
                    append(super.toString()).toString();

            final int step = stateB + 95;
            stateA = step % 128;
            // With stateA at its initial 1, stateB is 32 and step is 127, odd, so the text is
            // returned; an even step throws NullPointerException.
            if (step % 2 == 0) {
                throw null;
            }
            return text;
        }

        return
                decryptChunks(decrypt_string.decrypt(new int[]{56121, 75898, 106724, 123574, 85494, 89486, 66493, 90094, 128504}),7- TextUtils.getOffsetBefore(decrypt_string.decrypt(new int[]{48670}), 0)).intern();
    }

    @Override
    public final Result2 process(EventBus bus,  AdEventDispatcher dispatcher) {
        stateB = (stateA + 85) % 128;
        final Result2 result = super.process(bus, dispatcher);

        // Forcing terminal, whatever the operand returned, is what makes a containing RuleChain
        // stop after this rule.
        result.setTerminal(true);
        final int step = stateB + 71;
        stateA = step % 128;
        // Starting from stateA 1, stateB becomes 86 and step is 157, odd, so the result is
        // returned; an even step throws NullPointerException.
        if (step % 2 == 0) {
            throw null;
        }
        return result;

    }

}
