/*
 * An expression that evaluates to a result holding a null value without marking it terminal,
 * shared through one static instance built at class load. The static block sets keySeed before
 * anything can call toString, whose decode reads it. getInstance, toString and evaluate all update
 * the shared counters stateA and stateB. The parity of those counters decides whether getInstance
 * and toString return a value or throw.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.widget.ExpandableListView;

import com.common.decrypt_string;

public final class NoOpRule extends Expression {
    private static int stateA = 1;
    private static int stateB = 0;
    private static long keySeed;
    private static NoOpRule instance;


    static {
        // keySeed is set before the instance is built and before any decode, and the single
        // instance is then handed out by getInstance.
        NoOpRule.initKeySeed();
        instance = new NoOpRule();
        stateB = (stateA + 105) % 128;
    }

    public NoOpRule() {
        super(CodedToken.create(decrypt_string.decrypt(new int[]{26532 }), -1));
    }

    public static void initKeySeed() {
        keySeed = 2426085221878215170L;
    }

    public static NoOpRule getInstance() {
        synchronized (NoOpRule.class) {
            final int state = stateB;
            stateA = (state + 113) % 128;
            final NoOpRule s = instance;
            final int step = state + 43;
            stateA = step % 128;
            // The parity of step picks the path: after class init stateB is 106, so step is 149,
            // odd, and the shared instance is returned; an even step throws ArithmeticException
            // with a decoded message.
            if (step % 2 != 0) {
                return s;
            }

            final String message;
            try {
                message = decrypt_string.decrypt(new int[]{5389, 105, 100, 123, 100, 105, 104, 45, 111, 116, 45,
                        119, 104, 127, 98});
            } catch (Throwable x) {
                throw new IllegalMonitorStateException();
            }
            throw new ArithmeticException(message);
        }
    }

    @Override
    public final String toString() {
        stateB = (stateA + 37) % 128;
        int key = 59981 + ExpandableListView.getPackedPositionGroup(0);
        String decrypted = decodeWithKey(decrypt_string.decrypt(new int[]{6614, 76730, 115180, 130850, 103775}),key).intern();
        final int step = stateA + 5;
        stateB = step % 128;
        // With stateA at its initial 1, step is 6, even, and the decoded text is returned; an odd
        // step throws NullPointerException.
        if (step % 2 != 0) {
            throw null;
        }
        return decrypted;

    }

    @Override
    public final Result2 evaluate(EventBus bus,  AdEventDispatcher dispatcher) {
        // markTerminal is never called on this result, unlike EmptyRule's.
        Result2 result = new Result2(null);
        stateB = (stateA + 41) % 128;
        return result;
    }

    // Decodes an obfuscated string with a position-dependent XOR key.
    private static String decodeWithKey(String text, int key) {
        final char[] chars = text == null ? null : text.toCharArray();

        // This is the same per-position XOR as EmptyRule's decoder, but it is keyed by this
        // class's keySeed.
        synchronized (XorState.lock) {
            XorState.key = key;
            final char[] outArr = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                outArr[XorState.index] = (char) (chars[XorState.index] ^ XorState.key * XorState.index ^ NoOpRule.keySeed);
                XorState.index++;
            }

            return new String(outArr);
        }
    }
}
