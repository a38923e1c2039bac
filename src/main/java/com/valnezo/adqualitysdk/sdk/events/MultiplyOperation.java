/*
 * Multiplication nodes. compute multiplies two numbers with the same promotion order as addition:
 * double before long before int. operator returns the node's symbol text, built by decode from
 * strings returned by decrypt_string.decrypt. decode reads its input codes from last to first,
 * maps each through alphabet and subtracts shift. Its working counters are held in static fields
 * of CipherState. The static counters length and cursor are updated on the calls.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;

import com.common.decrypt_string;

public final class MultiplyOperation extends ArithmeticExpression {
    private static int length;
    private static int cursor = 1;
    private static boolean useBytes = true;
    private static int shift = 17;
    private static boolean useChars = true;
    private static char[] alphabet = {59};

    // Decodes a string by reversed lookup in the alphabet, from raw bytes, chars or ints.
    private static String decode(final String stringKey, final int[] intData, final int charKeyShift, final String byteKeyString) {
        try {
            final byte[] byteBuffer = byteKeyString != null ? byteKeyString.getBytes(decrypt_string.decrypt(new int[]{39594, 227, 249, 229, 135, 146, 146, 159, 147, 135, 155})) : (byte[])(Object)byteKeyString;
            final char[] stringBuffer = stringKey != null ? stringKey.toCharArray() : (char[])(Object)stringKey;
            synchronized (CipherState.lock) {
                final char[] alphabet = MultiplyOperation.alphabet;
                final int shift = MultiplyOperation.shift;
                // The source is chosen by useBytes, then useChars, then intData. useBytes starts
                // true, so the byte path runs, and operator passes null for the other two inputs.
                if (MultiplyOperation.useBytes) {
                    final char[] result = new char[CipherState.sequence = byteBuffer.length];
                    for (CipherState.flag = 0; CipherState.flag < CipherState.sequence; ++CipherState.flag) {
                        // Bytes are read in reverse and offset by adding charKeyShift, while the
                        // char and int paths subtract it. Each resulting value must be a valid
                        // index into alphabet, or the ArrayIndexOutOfBoundsException reaches the
                        // catch below.
                        result[CipherState.flag] = (char)((int)alphabet[byteBuffer[CipherState.sequence - 1 - CipherState.flag] + charKeyShift] - shift);
                    }
                    return new String(result);
                }
                if (MultiplyOperation.useChars) {
                    final char[] result = new char[CipherState.sequence = stringBuffer.length];
                    for (CipherState.flag = 0; CipherState.flag < CipherState.sequence; ++CipherState.flag) {
                        result[CipherState.flag] = (char)((int)alphabet[stringBuffer[CipherState.sequence - 1 - CipherState.flag] - charKeyShift] - shift);
                    }
                    return new String(result);
                }
                final char[] result = new char[CipherState.sequence = intData.length];
                for (CipherState.flag = 0; CipherState.flag < CipherState.sequence; ++CipherState.flag) {
                    result[CipherState.flag] = (char)((int)alphabet[intData[CipherState.sequence - 1 - CipherState.flag] - charKeyShift] - shift);
                }
                return new String(result);
            }
        } catch (final Throwable thrown) {
            // Any Throwable, checked or unchecked, leaves through rethrow unchanged rather than
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    public MultiplyOperation(final Expression left, final Expression right, final CodedToken token) {
        super(left, right, token);
    }

    @Override
    public final String operator() {
        final int n2 = MultiplyOperation.length + 35;
        MultiplyOperation.cursor = n2 % 128;
        final int n3 = n2 % 2;
        final String byteKey = decrypt_string.decrypt(new int[]{41723, 122});
        final String probe = decrypt_string.decrypt(new int[]{43746});
        // charKeyShift depends on the parity of n2 and on where a given character falls in probe,
        // as reported by TextUtils.indexOf.
        final String s = decode(null, null, n3 == 0 ? 17744 % TextUtils.indexOf(probe, '\u001f') : TextUtils.indexOf(probe, '0') + 128, byteKey).intern();
        final int n4 = MultiplyOperation.cursor + 113;
        MultiplyOperation.length = n4 % 128;
        if (n4 % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{21115, 31, 18, 13, 18, 31, 30, 91, 25, 2, 91,
                    1, 30, 9, 20}));
        }
        return s;
    }

    @Override
    public final Number compute(final Number left, final Number right) {
        // Integer 6 times Long 7 passes both Double tests, finds that right is a Long and returns
        // long 42. Two Integers multiply as int, so 100000 times 100000 wraps to 1410065408.
        if (!(left instanceof Double)) {
            int n = MultiplyOperation.length;
            MultiplyOperation.cursor = (n + 77) % 128;
            if (!(right instanceof Double)) {
                if (!(left instanceof Long)) {
                    n += 97;
                    MultiplyOperation.cursor = n % 128;
                    if (!(right instanceof Long)) {
                        return left.intValue() * right.intValue();
                    }
                }
                return left.longValue() * right.longValue();
            }
        }
        // Reached when either side is a Double.
        return left.doubleValue() * right.doubleValue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
