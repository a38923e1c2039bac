/*
 * An AdUnitData subclass whose getName builds its string by reading an encoded byte sequence
 * backwards and mapping each byte, shifted by a delta, through a static char table minus a base.
 * The other overrides return fixed answers (true, an empty map, null) after stepping two static
 * counters kept in 0..127, and the parity of a counter sum decides whether the call throws
 * instead. Decoding runs under SequenceLock.lock because the loop index and length live in
 * SequenceLock's shared static fields.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.Gravity;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public final class IndexMappedStringDecoder extends AdUnitData {

    private static char[] table;
    /**
     * Together with cursor, this counter is rewritten on every override call and is always taken
     * modulo 128.
     */
    private static int phaseIndex = 1;
    /**
     * With this flag true, decodeIndexed reads only the bytes of encoded, so callers may pass null
     * for names and idxs.
     */
    private static boolean useNames = true;
    private static boolean useIndices = true;
    private static int base = 289;
    private static int cursor = 0;

    static {
        char[] chars = new char[]{358, 367, 354, 355, 365, 357};
        table = chars;
    }

    public IndexMappedStringDecoder(String adUnitId) {
        super(adUnitId);
    }

    // Reads the chosen source backwards and maps each value through the table, minus the base.
    private static String decodeIndexed(String names, int[] idxs, int delta, String encoded) {
        try {
            byte[] input = (byte[]) (encoded != null ? encoded.getBytes(decrypt_string.decrypt(new int[]{36535, 254, 228, 248, 154, 143, 143, 130, 142, 154, 134})) : encoded);
            char[] nameChars = (char[]) (names != null ? names.toCharArray() : names);
            // The loop counter is the static SequenceLock.flag, so two unlocked decodes would
            // overwrite each other's position.
            synchronized (SequenceLock.lock) {
                char[] res;
                char[] base2 = table;
                int adj = base;
                if (useNames) {
                    char[] out = new char[input.length];
                    SequenceLock.sequence = out.length;
                    for (SequenceLock.flag = 0; SequenceLock.flag < SequenceLock.sequence; SequenceLock.flag++) {
                        // out[i] takes the byte at position len-1-i, adds delta, looks that index
                        // up in table and subtracts base; with delta 0, a last byte of 2 selects
                        // table[2] for out[0].
                        out[SequenceLock.flag] = (char) (base2[input[(input.length - 1) - SequenceLock.flag] + delta] - adj);
                    }
                    res = out;
                } else if (useIndices) {
                    char[] out = new char[nameChars.length];
                    SequenceLock.sequence = out.length;
                    for (SequenceLock.flag = 0; SequenceLock.flag < SequenceLock.sequence; SequenceLock.flag++) {
                        out[SequenceLock.flag] = (char) (base2[nameChars[(nameChars.length - 1) - SequenceLock.flag] - delta] - adj);
                    }
                    res = out;
                } else {
                    char[] out = new char[idxs.length];
                    SequenceLock.sequence = out.length;
                    for (SequenceLock.flag = 0; SequenceLock.flag < SequenceLock.sequence; SequenceLock.flag++) {
                        out[SequenceLock.flag] = (char) (base2[idxs[(idxs.length - 1) - SequenceLock.flag] - delta] - adj);
                    }
                    res = out;
                }
                return new String(res);
            }
        } catch (Throwable thrown) {
            // Any failure, such as UnsupportedEncodingException from getBytes or an out-of-range
            // table index, is rethrown unchecked.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isSupported() {
        // Starting from cursor 0: phaseIndex becomes 33, next is 68 (even), cursor becomes 68 and
        // true is returned; an odd next throws ArithmeticException.
        phaseIndex = (cursor + 33) % 128;
        int next = phaseIndex + 35;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{50907, 191, 178, 173, 178, 191, 190, 251, 185, 162, 251, 161, 190, 169, 180}));
        }
        return true;
    }

    @Override
    public final Map<String, Handler2> getFunctions() {
        HashMap<String, Handler2> functions = new HashMap<>();
        // With cursor 68, next is 127 (odd), so the empty map is returned and phaseIndex becomes
        // 127; an even sum throws NullPointerException.
        int next = cursor + 59;
        phaseIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return functions;
    }

    @Override
    public final Class resolveClass(String className) {
        // An even cursor+85 throws NullPointerException; otherwise null is returned after
        // phaseIndex is updated.
        int next = cursor + 85;
        phaseIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public final String getName() {
        int next = phaseIndex + 57;
        cursor = next % 128;
        String encoded = decrypt_string.decrypt(new int[]{5148, 154, 157, 153, 152, 159, 158, 157});
        // getAbsoluteGravity returns these gravity values unchanged, so delta is 116<<1 = 232 when
        // next is odd and 0+127 = 127 when it is even.
        String result = decodeIndexed(null, null, next % 2 != 0 ? 116 << Gravity.getAbsoluteGravity(1, 1) : Gravity.getAbsoluteGravity(0, 0) + 127, encoded).intern();
        return result;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
