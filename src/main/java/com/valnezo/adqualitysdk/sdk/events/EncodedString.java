/*
 * Holds a string constant for the expression tree. The constructor stores the text after
 * KeyCodec.intern. evaluate strips from it a suffix that red produces and passes the rest to the
 * dispatcher's web bridge through resolveClass, wrapping the answer in a Result2. Equality and
 * hashing use only the stored value, and toString returns it as is. The static seed and cursor
 * counters are shared by all instances and rewritten modulo 128.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;

import com.common.decrypt_string;

/**
 * A string constant. Its text is passed through KeyCodec when the expression is built
 * and resolved through the dispatcher's web bridge when evaluated.
 */
public final class EncodedString extends Expression
{
    private static int seed = 1;
    private static char position = 0xb7f1;
    private static long xorKey;
    private static int xorMask;
    private static int cursor;

    /**
     * The string value (already passed through KeyCodec).
     */
    private String value;

    public EncodedString(final String encoded, final CodedToken location) {
        super(location);
        this.value = KeyCodec.intern(encoded);
    }

    /**
     * Decodes input with a keystream generated from the state and key chars.
     */
    private static String red(final int shift, final char mask, final String state, final String input, final String key) {

        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
        char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
        // CipherState.index and current are static, so the keystream loop runs only while this
        // lock is held.
        synchronized (CipherState.lock) {
            // state and key must each hold at least four chars, because every array index below is
            // taken modulo 4 and carry[2] is written before the loop.
            char[] mixed = stateChars.clone();
            char[] carry = keyChars.clone();
            try {
                mixed[0] = (char) (mask ^ mixed[0]);
                carry[2] += (char) shift;
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }

            final int length = inputChars.length;
            final char[] output = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                final int index = CipherState.index;
                final int next = (index + 2) % 4;
                final int last = (index + 3) % 4;
                // Each step sets value = (mixed[i % 4] * 32718 + carry[(i + 2) % 4]) % 65535 and
                // takes the new carry from mixed[(i + 3) % 4]. With mixed 2 and carry 10 the value
                // is 65436 + 10 = 65446 and the carry 0.
                final char value = CipherState.current = (char) ((mixed[index % 4] * 32718 + carry[next]) % 65535);
                carry[last] = (char) ((mixed[last] * 32718 + carry[next]) / 65535);
                mixed[last] = value;
                // Each input char is XORed with the fresh value and the static xorKey, xorMask and
                // position fields, so the output has the same length as the input.
                output[index] = (char) (int) (inputChars[index] ^ mixed[last] ^ xorKey ^ xorMask ^ position);
                CipherState.index = index + 1;
            }

            return new String(output);
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            cursor = (seed + 101) % 128;
            return true;
        }

        if (obj != null) {
            final Class<?> type = obj.getClass();
            if (EncodedString.class == type) {
                final EncodedString other = (EncodedString) obj;
                final String ownValue = this.value;
                final String otherValue = other.value;
                if (ownValue != null) {
                    // A non-null own value decides equality through String.equals; two null values
                    // count as equal.
                    return ownValue.equals(otherValue);
                }
                if (otherValue == null) {
                    seed = (cursor + 11) % 128;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = (seed + 53) % 128;
        cursor = step;
        if (value != null) {
            step += 73;
            seed = step % 128;
            if (step % 2 == 0) {
                value.hashCode();
                throw null;
            }
            return value.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        final int step = seed;
        cursor = (step + 65) % 128;
        final String text = value;
        cursor = (step + 73) % 128;
        return text;
    }

    @Override
    public final Result2 evaluate(final EventBus eventBus, final AdEventDispatcher eventDispatcher) {
        String marker;
        // The suffix is rebuilt by red and interned on every evaluation. The trimmed value goes to
        // resolveClass, and its answer is wrapped without further checks.
        final Result2 result = new Result2(eventDispatcher.getWebBridge().resolveClass(StringUtils.trimSuffix(value, EncodedString.red(TextUtils.getOffsetBefore(marker = decrypt_string.decrypt(new int[]{33921}), 0), (char) (TextUtils.lastIndexOf(marker, '0', 0, 0) + 16879), decrypt_string.decrypt(new int[]{38067, 128990, 78237, 96899, 92146}), decrypt_string.decrypt(new int[]{22131, 78344, 92429, 123691, 100347, 72924, 98656}), decrypt_string.decrypt(new int[]{13648, 80, 80, 80, 80})).intern())));
        seed = (cursor + 109) % 128;
        return result;
    }
}
