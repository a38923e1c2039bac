/*
 * A Rule whose process produces a marked Result2 holding null. Its toString text comes from
 * decryptChars, which decodes under PackageNameProbe.lock because its loop counters are static
 * fields of PackageNameProbe.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

import com.common.decrypt_string;

public final class NullLiteral extends Rule {
    private static long key = 1808670216826910144L;
    private static int phase;
    private static int cursor = 1;

    private static String decryptChars(final String stringKey, final int shift) {
        final char[] stringBuffer = stringKey != null ? stringKey.toCharArray() : (char[])(Object)stringKey;
        synchronized (PackageNameProbe.lock) {
            final char[] dataBuffer2 = PackageNameProbe.permuteChars(NullLiteral.key, stringBuffer, shift);
            // The first four chars of the permuted array act as a key block. Each later char is
            // XORed with the block char at index % 4 and with key times (index - 4), cast to int.
            // At index 4 that product is 0, so only the block char applies.
            for (PackageNameProbe.counterB = 4; PackageNameProbe.counterB < dataBuffer2.length; ++PackageNameProbe.counterB) {
                PackageNameProbe.counterA = PackageNameProbe.counterB - 4;
                dataBuffer2[PackageNameProbe.counterB] = (char)(dataBuffer2[PackageNameProbe.counterB] ^ dataBuffer2[PackageNameProbe.counterB % 4] ^ (int)(NullLiteral.key * PackageNameProbe.counterA));
            }
            // The key block is dropped from the result, so the permuted array needs at least four
            // chars.
            return new String(dataBuffer2, 4, dataBuffer2.length - 4);
        }
    }

    @Override
    public final String toString() {
        NullLiteral.cursor = (NullLiteral.phase + 101) % 128;
        final int shift = ViewConfiguration.getKeyRepeatDelay() >> 16;
        final String s = decryptChars(decrypt_string.decrypt(new int[]{62717, 114304, 85112, 124576, 124756, 114403, 113111, 68942,
                67168, 92649, 98518, 74837, 89969, 69819}), shift).intern();
        final int phase = NullLiteral.phase + 67;
        NullLiteral.cursor = phase % 128;
        if (phase % 2 == 0) {
            throw null;
        }
        return s;
    }

    @Override
    public final Result2 process(final EventBus eventBus, final AdEventDispatcher adEventDispatcher) {
        // The wrapped value is null, and mark sets the consumed flag, which ends an enclosing
        // loop.
        final Result2 result2 = new Result2(null);
        result2.mark();
        final int phase = NullLiteral.phase + 115;
        NullLiteral.cursor = phase % 128;
        if (phase % 2 == 0) {
            throw null;
        }
        return result2;
    }
}
