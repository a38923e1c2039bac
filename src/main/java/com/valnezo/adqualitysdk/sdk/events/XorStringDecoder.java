/*
 * An AdUnitData subclass whose getName decodes an encoded string with a static long key:
 * CharPermuter reorders the chars under a seed, then each char after the first four is XORed with
 * one of those four and with its offset times the key. The remaining overrides return true, a
 * parity result, an empty map or null while stepping two static counters modulo 128. Decoding
 * holds CharPermuter.lock because its loop counters are shared static fields.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.KeyEvent;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public final class XorStringDecoder extends AdUnitData {

    private static int stateIndex = 1;
    private static int cursor = 0;
    /**
     * Used twice: as the permutation key and as the per-position multiplier in the XOR.
     */
    private static long key = -5143092119604463161L;

    public XorStringDecoder(String adUnitId) {
        super(adUnitId);
    }

    // Chars from index 4 on are XORed with one of the first four chars and with their offset times the key.
    private static String decodeXor(String encoded, int seed) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharPermuter.lock) {
            char[] permuted = CharPermuter.permuteChars(key, input, seed);
            // Position 5 gives counterA 1, so the char is XORed with permuted[1] and with 1*key,
            // and the char cast keeps only the low 16 bits.
            for (CharPermuter.counterB = 4; CharPermuter.counterB < permuted.length; CharPermuter.counterB++) {
                CharPermuter.counterA = CharPermuter.counterB - 4;
                int keyChar = (int) permuted[CharPermuter.counterB % 4];
                permuted[CharPermuter.counterB] = (char) (permuted[CharPermuter.counterB] ^ keyChar ^ CharPermuter.counterA * key);
            }
            // The first four chars serve only as key material and are left out of the result.
            return new String(permuted, 4, permuted.length - 4);
        }
    }

    @Override
    public final boolean isSupported() {
        cursor = (stateIndex + 35) % 128;
        return true;
    }

    @Override
    public final boolean isValid() {
        // Returns whether cursor+79 is odd; from cursor 0, next is 79, so true.
        int next = cursor + 79;
        stateIndex = next % 128;
        return next % 2 != 0;
    }

    @Override
    public final Map<String, Handler2> getFunctions() {
        HashMap<String, Handler2> functions = new HashMap<>();
        int next = stateIndex + 107;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return functions;
    }

    @Override
    public final Class resolveClass(String className) {
        int next = cursor + 17;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public final String getName() {
        cursor = (stateIndex + 15) % 128;
        String encoded = decrypt_string.decrypt(new int[]{4547, 72461, 112694, 82101, 72520, 115135, 111482, 115673, 110286, 130141, 120976, 105051});
        // normalizeMetaState(0) returns 0, so the seed passed to decodeXor is 1.
        int metaState = KeyEvent.normalizeMetaState(0);
        String result = decodeXor(encoded, 1 - metaState).intern();
        cursor = (stateIndex + 57) % 128;
        return result;
    }
}
