/*
 * Makes a numeric greater-than comparison: testOrder receives the BigDecimal compareTo result from
 * ComparisonExpression and is true only for a positive order. Its operator text is decoded with
 * this class's own key through PackageNameProbe's shared lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.os.SystemClock;

import com.common.decrypt_string;

public final class GreaterThanExpression extends FailingComparisonExpression {
    private static long key2 = 1647880768321327986L;
    private static int stateA4 = 1;
    private static int stateB4;

    public GreaterThanExpression(final Expression left, final Expression right, final CodedToken codedToken) {
        super(left, right, codedToken);
    }

    /**
     * Uses the same permute-and-XOR decode as AndExpression, differing only in key2; the result
     * has four chars fewer than the permuted array.
     */
    private static String decryptString2(String encrypted, int offset) {
        char[] encChars = (encrypted == null) ? null : encrypted.toCharArray();
        synchronized (PackageNameProbe.lock) {
            char[] decodedChars = PackageNameProbe.permuteChars(key2, encChars, offset);
            PackageNameProbe.counterB = 4;
            while (PackageNameProbe.counterB < decodedChars.length) {
                int diff = PackageNameProbe.counterB - 4;
                PackageNameProbe.counterA = diff;
                int i = PackageNameProbe.counterB;
                decodedChars[i] = (char) (decodedChars[i] ^ decodedChars[i % 4] ^ PackageNameProbe.counterA * key2);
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
        stateB4 = (stateA4 + 125) % 128;
        long hashed = SystemClock.elapsedRealtime();
        String encrypted = decrypt_string.decrypt(new int[] {60107, 84166, 84216, 77215, 101397, 93139});
        // elapsedRealtime counts milliseconds since boot, so when it is positive the offset is 0.
        int offset = (hashed < 0L ? -1 : (hashed == 0L ? 0 : 1)) - 1;
        String result = decryptString2(encrypted, offset).intern();
        stateA4 = (stateB4 + 45) % 128;
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean testOrder(final int order) {
        int sum = stateB4 + 53;
        stateA4 = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        // For example, 5 against 3 gives order 1 and true, while 3 against 3 gives 0 and false.
        if (order > 0) {
            stateA4 = (stateB4 + 101) % 128;
            return true;
        }
        return false;
    }
}
