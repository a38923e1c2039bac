/*
 * A rule whose process always returns a terminal result holding a null value, and whose toString
 * decodes a fixed character sequence with a per-position XOR key. The static counters stateA and
 * stateB are rewritten on each call, but neither changes what either method returns.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;

import com.common.decrypt_string;

public final class EmptyRule extends Rule {
    private static int stateA = 0;
    private static int stateB = 1;
    private static long keySeed = 6840138081520209287L;


    @Override
    public final String toString() {
        stateA = (stateB + 13) % 128;
        int key = TextUtils.getOffsetAfter(decrypt_string.decrypt(new int[]{43110}), 0) + 38971;
        String decrypted = decodeWithKey(
                decrypt_string.decrypt(new int[]{46459, 129182, 90293, 116975, 77868, 104571, 66016 }),
                key
        )
                .intern();
        stateB = (stateA + 15) % 128;
        return decrypted;
    }

    @Override
    public final Result2 process(EventBus bus, AdEventDispatcher dispatcher) {
        Result2 result = new Result2(null);
        // Marking the result terminal makes a RuleChain stop after this rule and return this
        // result.
        result.markTerminal();
        stateB = (stateA + 97) % 128;

        return result;
    }


    // Decodes an obfuscated string with a position-dependent XOR key.
    private static String decodeWithKey(String text,  int key) {
        final char[] chars = text == null ? null : text.toCharArray();

        // XorState.key and XorState.index are shared static fields, so this lock keeps two
        // concurrent decodes from overwriting each other's position; null text throws
        // NullPointerException at chars.length.
        synchronized (XorState.lock) {
            XorState.key = key;
            final char[] outArr = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                // Each output char is the input char XOR (key times position) XOR keySeed, cut to
                // 16 bits by the cast; at position 0 the key term is zero, so the first char
                // depends only on keySeed.
                outArr[XorState.index] = (char) (chars[XorState.index] ^ XorState.key * XorState.index ^ keySeed);
                XorState.index++;
            }

            return new String(outArr);
        }
    }
}
