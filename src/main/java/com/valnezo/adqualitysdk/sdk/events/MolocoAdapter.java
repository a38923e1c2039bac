/*
 * Reports a name, an alternate name, the imported SDK class and an initializer built from the
 * alternate name, as an AdCallback. Both names come from decryptString, which copies a slice of
 * ENCRYPTED_DATA and reshapes it in fixed steps under the ShiftState lock. Every public method
 * also advances the static counters decryptCounter and state modulo 128, and getSdkClass tests
 * their parity, so the order of earlier calls changes what later calls do.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;
import com.moloco.sdk.publisher.Moloco;

public final class MolocoAdapter extends AdCallback {
    /**
     * Written only as sums modulo 128, so both counters stay within 0..127 once set.
     */
    private static int decryptCounter = 1;
    private static int state;

    private static final char[] ENCRYPTED_DATA = {};

    // Rebuilds a string from a slice of ENCRYPTED_DATA: bit expansion, rotation, reversal and shift.
    private static String decryptString(boolean reverse, int[] params, String key) {
        byte[] keyBytes;
        
        if (key != null) {
            try {
                // A failure here is rethrown unchanged through sneakyThrow; a null key skips the
                // bit-expansion step entirely.
                keyBytes = key.getBytes(decrypt_string.decrypt(new int[] {}));
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        } else {
            keyBytes = null;
        }
        
        // The lock guards ShiftState.index, the shared static loop counter used by every loop
        // below, so concurrent decoders cannot advance each other's index.
        synchronized (ShiftState.lock) {
            int offset, len, shiftKey, rotationKey;
            // params must hold four ints: offset, length, shift amount and rotation; a shorter
            // array surfaces as IllegalMonitorStateException.
            try {
                offset = params[0];
                len = params[1];
                shiftKey = params[1 + 1];
                rotationKey = params[2 + 1];
            } catch (Throwable t) {
                throw new IllegalMonitorStateException();
            }

            char[] input = ENCRYPTED_DATA;
            char[] result = new char[len];
            System.arraycopy(input, offset, result, 0, len);

            if (keyBytes != null) {
                char prev = 0;
                char[] temp = new char[len];
                ShiftState.index = 0;
                while (ShiftState.index < len) {
                    // keyBytes must be at least len long; each output char is twice the input plus
                    // the key bit minus the previous output, e.g. inputs 5 and 7 with bits 1 and 0
                    // give 11, then 14 - 11 = 3.
                    if (keyBytes[ShiftState.index] == 1) {
                        temp[ShiftState.index] = (char) ((result[ShiftState.index] << 1) + 1 - prev);
                    } else {
                        temp[ShiftState.index] = (char) ((result[ShiftState.index] << 1) - prev);
                    }
                    prev = temp[ShiftState.index];
                    ShiftState.index++;
                }
                result = temp;
            }

            // Moves the first rotate chars to the end: "abcde" with rotate 2 becomes "cdeab";
            // rotate must not exceed len.
            if (rotationKey > 0) {
                int rotate = rotationKey;
                char[] rotated = new char[len];
                System.arraycopy(result, 0, rotated, 0, len);
                int firstPartLen = len - rotate;
                System.arraycopy(rotated, 0, result, firstPartLen, rotate);
                System.arraycopy(rotated, rotate, result, 0, firstPartLen);
            }

            // Reversal runs after rotation, so it reverses the already rotated text.
            if (reverse) {
                char[] reversed = new char[len];
                ShiftState.index = 0;
                while (ShiftState.index < len) {
                    reversed[ShiftState.index] = result[len - ShiftState.index - 1];
                    ShiftState.index++;
                }
                result = reversed;
            }

            if (shiftKey > 0) {
                ShiftState.index = 0;
                while (ShiftState.index < len) {
                    // params[2] is the same value tested as shiftKey; chars below it wrap around
                    // modulo 65536.
                    result[ShiftState.index] = (char) (result[ShiftState.index] - params[2]);
                    ShiftState.index++;
                }
            }

            return new String(result);
        }
    }

    @Override
    public String getName() {
        state = (decryptCounter + 101) % 128;
        String name = decryptString(true, new int[] {}, decrypt_string.decrypt(new int[] {})).intern();
        state = (decryptCounter + 119) % 128;
        return name;
    }

    @Override
    public String getAlternateName() {
        state = (decryptCounter + 87) % 128;
        String name = decryptString(false, new int[] {}, decrypt_string.decrypt(new int[] {})).intern();
        state = (decryptCounter + 35) % 128;
        return name;
    }

    @Override
    public Class getSdkClass() {
        // With decryptCounter 1 the sum is 116, even, so the class is returned; with 2 it is 117
        // and the call throws.
        int next = decryptCounter + 115;
        state = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[] {}));
        }
        return Moloco.class;
    }

    @Override
    public WebBridge createInitializer() {
        // getAlternateName runs first and sets state; from decryptCounter 1 it ends with state 36,
        // giving decryptCounter (36 + 117) % 128 = 25.
        MolocoInit init = new MolocoInit(getAlternateName());
        decryptCounter = (state + 117) % 128;
        return init;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is while the caller
        // sees no checked exception.
        throw (T) thrown;
    }
}
