package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.common.decrypt_string;

/**
 * Base of the expression tree. The static counters phase and lastPhase are shared by every
 * instance and thread. Most methods update them modulo 128, and some methods throw when the parity
 * of a counter sum is wrong, so a call's outcome can depend on earlier calls.
 */
public abstract class Expression {

    private static int phase = 1;
    private static int lastPhase = 0;
    // Key for decoding the string constants
    private static char charKeyA = 16001;
    private static char charKeyB = 10835;
    private static char charKeyC = 20394;
    private static char charKeyD = 34640;

    private CodedToken context;

    /**
     * Base class for evaluable expressions. Holds an optional {@link CodedToken}
     * used when describing this expression.
     *
     * @param nToken coded token from the parser, or {@code null}
     */
    public Expression(CodedToken nToken) {
        this.context = nToken;
    }

    /**
     * Evaluates this expression in the given context and returns a {@link Result2}.
     *
     * @param input      the evaluation input
     * @param dispatcher the dispatcher used during evaluation
     * @return the evaluation result
     */
    public abstract Result2 evaluate(EventBus input, AdEventDispatcher dispatcher);

    /**
     * Concatenates the given values with a decoded separator; string values get an
     * extra decoded prefix and suffix.
     *
     * @param keys the values to join
     * @return the joined text
     */
    public static String join(Object[] keys) {
         StringBuilder builder = new StringBuilder();
         phase = (lastPhase + 23) % 128;
         boolean isFirst = true;
         for (Object obj : keys) {
             lastPhase = (phase + 59) % 128;
             String str = decrypt_string.decrypt(new int[]{56360});
             // Here == binds tighter than ^, so this reads isFirst ^ (1 == 1), which means
             // !isFirst. The separator is added before every element except the first.
             if (isFirst^1 == 1) {
                 // A string found in itself has index 0, so the length passed here is 2.
                 builder.append(decodeString(decrypt_string.decrypt(new int[]{41330, 108235, 84529}), (2 - TextUtils.indexOf(str, str))).intern());
             }
             if (obj instanceof String) {
                 int length = (-MotionEvent.axisFromString(str));
                 String str2 = decrypt_string.decrypt(new int[]{14026, 89490, 120910});
                 builder.append(decodeString(str2, length).intern());
                 // String values are wrapped between two decoded pieces, while other values are
                 // appended bare.
                 builder.append(obj);
                 builder.append(decodeString(str2, (-android.os.Process.getGidForName(str))).intern());
             } else {
                 builder.append(obj);
                 phase = (lastPhase + 25) % 128;
             }
             isFirst = false;
         }
         return builder.toString();
     }

    public final Result2 execute(EventBus input, AdEventDispatcher dispatcher) {
        return evaluateChain(input, dispatcher);
    }

    public final Result2 run(EventBus input, AdEventDispatcher dispatcher) {
        return evaluateChain(input, dispatcher);
    }

    /**
     * Evaluates this expression, following {@link Result2#getValue()} if it is itself an
     * {@link Expression} until a final non-expression result is obtained.
     *
     * @param input      the evaluation input
     * @param dispatcher the dispatcher used during evaluation
     * @return the final evaluation result
     */
    public final Result2 evaluateChain(EventBus input, AdEventDispatcher dispatcher) {
        // Keep evaluating while the result is itself an expression
        Result2 result = evaluate(input, dispatcher);
        // The loop ends on a null result or a value that is not an Expression. Expressions that
        // keep returning each other would never stop.
        while (result != null) {
            int check = phase + 9;
            lastPhase = check % 128;
            // When phase + 9 is odd, this throws a NullPointerException instead of evaluating.
            if (check % 2 != 0) {
                result.getValue();
                throw null;
            }
            if (!(result.getValue() instanceof Expression)) {
                break;
            }
            result = ((Expression) result.getValue()).evaluate(input, dispatcher);
        }
        lastPhase = (phase + 7) % 128;
        return result;
    }

    /**
     * Returns the index of the attached token, or {@code -1} if no token is attached.
     *
     * @return token index, or {@code -1}
     */
    public final int getLength() {
        int check = phase + 99;
        lastPhase = check % 128;
        // An odd check throws a NullPointerException before any token is read.
        if (check % 2 != 0) {
            throw null;
        }
        // The result stays -1 when no token is attached.
        int len = -1;
        if (context != null) {
            len = context.getIndex();
            int tokenCheck = lastPhase + 107;
            phase = tokenCheck % 128;
            // An even tokenCheck throws an ArithmeticException, so the index is returned only when
            // the sum is odd.
            if (tokenCheck % 2 == 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{64813, 73, 68, 91, 68, 73, 72, 13, 79,
                        84, 13, 87, 72, 95, 66}));
            }
        }
        return len;
    }

    public final String describe() {
        phase = (lastPhase + 95) % 128;
        String desc = decrypt_string.decrypt(new int[]{34906});
        // Without a token, the description is only the first decoded value.
        if (context != null) {
            desc = new StringBuilder().append(decodeString(decrypt_string.decrypt(new int[]{25972, 124385, 66637,
                    96561, 75075, 74589, 109730, 97104, 119776, 70290, 118241, 130408, 128393}),
                    (10 - TextUtils.indexOf(desc, '0', 0, 0))).intern()).append(context).toString();
            lastPhase = (phase + 63) % 128;
        }
        return desc;
    }

    // ---- TEA-style string decoding ----

    private static String decodeString(String encoded, int lengthHint) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The shared CounterLock.counter is used as the loop index, so the lock keeps concurrent
        // decodes from corrupting each other.
        synchronized (CounterLock.lock) {
            char[] plain = new char[chars.length];
            CounterLock.counter = 0;
            char[] block = new char[2];
            while (CounterLock.counter < chars.length) {
                int i = CounterLock.counter;
                block[0] = chars[i];
                block[1] = chars[i + 1];
                // sum starts at 58224 and drops by 40503 each round. It is a plain int and is not
                // masked.
                int sum = 58224;
                for (int roundIdx = 0; roundIdx < 16; roundIdx++) {
                    block[1] = (char) (block[1] - ((block[0] << 4) + charKeyC ^ block[0] + sum ^ (block[0] >>> 5) + charKeyB));
                    block[0] = (char) (block[0] - ((block[1] << 4) + charKeyA ^ block[1] + sum ^ (block[1] >>> 5) + charKeyD));
                    sum -= 40503;
                }
                plain[CounterLock.counter] = block[0];
                plain[CounterLock.counter + 1] = block[1];
                CounterLock.counter += 2;
            }
            return new String(plain, 0, lengthHint);
        }
    }
}
