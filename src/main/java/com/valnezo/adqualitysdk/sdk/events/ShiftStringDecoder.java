/*
 * An AdUnitData subclass whose getName builds its string from a static seven-char table.
 * decodeShift copies a slice of the table, rebuilds each char from a bit byte and the previous
 * output char, then optionally rotates, reverses and subtracts a constant. The other overrides
 * return true, an empty map or null while stepping two static counters modulo 128, and the parity
 * of a counter sum decides whether they throw. Decoding holds ShiftState.lock because its loop
 * index is the shared static ShiftState.index.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ShiftStringDecoder extends AdUnitData {

    private static char[] table;
    private static int phase = 1;
    private static int offset = 0;

    static {
        char[] chars = new char[]{'z', 244, 248, 247, 241, 247, 249};
        table = chars;
    }

    public ShiftStringDecoder(String adUnitId) {
        super(adUnitId);
    }

    // Takes a slice of the table, rebuilds it from the bit bytes, then optionally rotates, reverses and shifts it.
    private static String decodeShift(boolean reverse, int[] shiftArgs, String encoded) {
        try {
            byte[] input = (byte[]) (encoded != null ? encoded.getBytes(decrypt_string.decrypt(new int[]{1021, 180, 174, 178, 208, 197, 197, 200, 196, 208, 204})) : encoded);
            synchronized (ShiftState.lock) {
                int block;
                int len;
                int overlap;
                int rotate;
                try {
                    // shiftArgs is read as block start, slice length, amount to subtract and
                    // rotation; a null or shorter array ends in IllegalMonitorStateException.
                    block = shiftArgs[0];
                    len = shiftArgs[1];
                    overlap = shiftArgs[2];
                    rotate = shiftArgs[3];
                } catch (Throwable th) {
                    throw new IllegalMonitorStateException();
                }
                char[] data = new char[len];
                // A block or length that runs past the table throws IndexOutOfBoundsException,
                // which sneakyThrow passes on.
                System.arraycopy(table, block, data, 0, len);
                if (input != null) {
                    char[] out = new char[data.length];
                    char prev = 0;
                    // Each char becomes 2*data[i] + bit - prev, where bit is 1 only for a byte
                    // equal to 1; for data 10, 12 with bits 1, 0: 21, then 24-21 = 3. input needs
                    // at least len bytes.
                    for (ShiftState.index = 0; ShiftState.index < out.length; ShiftState.index++) {
                        int bit = (int) input[ShiftState.index];
                        if (bit == 1) {
                            out[ShiftState.index] = (char) ((data[ShiftState.index] << 1) + 1 - prev);
                        } else {
                            out[ShiftState.index] = (char) ((data[ShiftState.index] << 1) - prev);
                        }
                        prev = out[ShiftState.index];
                    }
                    data = out;
                }
                // The rotation happens before reversing, so both steps are applied in this fixed
                // order.
                if (rotate > 0) {
                    data = rotateArray(data, rotate);
                }
                if (reverse) {
                    char[] out = new char[data.length];
                    for (ShiftState.index = 0; ShiftState.index < out.length; ShiftState.index++) {
                        out[ShiftState.index] = data[out.length - ShiftState.index - 1];
                    }
                    data = out;
                }
                // Every char is lowered by shiftArgs[2] only when it is positive.
                if (overlap > 0) {
                    for (ShiftState.index = 0; ShiftState.index < data.length; ShiftState.index++) {
                        data[ShiftState.index] = (char) (data[ShiftState.index] - shiftArgs[2]);
                    }
                }
                return new String(data);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isSupported() {
        // The first write to offset is overwritten at once; from phase 1, next is 112 (even), so
        // offset becomes 112 and true is returned, while an odd next throws NullPointerException.
        offset = (phase + 107) % 128;
        int next = phase + 111;
        offset = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return true;
    }

    @Override
    public final boolean isValid() {
        // From offset 112: phase becomes 73, next is 94 (even), offset 94 and true; an odd sum
        // throws.
        phase = (offset + 89) % 128;
        int next = phase + 21;
        offset = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return true;
    }

    @Override
    public final Map<String, Handler2> getFunctions() {
        // Never throws; it only advances phase before returning a new empty map.
        phase = (offset + 119) % 128;
        return new HashMap<>();
    }

    @Override
    public final Class resolveClass(String className) {
        // An even offset+117 throws NullPointerException; otherwise null is returned.
        int next = offset + 117;
        phase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public final String getName() {
        phase = (offset + 93) % 128;
        String encoded = decrypt_string.decrypt(new int[]{34130, 82, 83, 83, 82, 83, 83, 83});
        // The arguments take all seven table chars from index 0 with no rotation, then reverse the
        // result and subtract 176 from each char.
        String result = decodeShift(true, new int[]{0, 7, 176, 0}, encoded).intern();
        int next = offset + 55;
        phase = next % 128;
        // When offset+55 is even, the decoded string is discarded and ArithmeticException is
        // thrown.
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{13872, 84, 89, 70, 89, 84, 85, 16, 82, 73, 16, 74, 85, 66, 95}));
        }
        return result;
    }

    /**
     * Rotates left in place and returns the same array: [a,b,c,d] with offset 1 becomes [b,c,d,a];
     * an offset above the length throws.
     */
    private static char[] rotateArray(char[] data, int offset) {
        char[] copy = Arrays.copyOf(data, data.length);
        int len = data.length - offset;
        System.arraycopy(copy, 0, data, len, offset);
        System.arraycopy(copy, offset, data, 0, len);
        return data;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
