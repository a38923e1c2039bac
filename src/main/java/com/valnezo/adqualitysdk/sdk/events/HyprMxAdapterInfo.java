/*
 * Describes the HyprMX library to AdCallback: getSdkName and getSdkVersion each rebuild a string
 * from a slice of the static encodedTable, getSdkClass returns PlacementType, and createAdapter
 * wraps the version in a HyprMxAdapter. All of the text comes from decodeString, whose params
 * array gives start, length, delta and rotation. Its str argument, itself the output of
 * decrypt_string.decrypt, supplies one flag per char. The static ints state and position are
 * stepped modulo 128 on every call and are shared by all callers.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;
import com.hyprmx.android.sdk.placement.PlacementType;

public final class HyprMxAdapterInfo extends AdCallback {
    /**
     * encodedTable holds 52 chars: getSdkName reads indices 0 to 45 and getSdkVersion reads 46 to
     * 51, so the two slices meet exactly and together cover the whole table.
     */
    private static char[] encodedTable;
    private static int position;
    private static int state;

    static {
        state = 1;
        encodedTable = new char[]{106, 177, 159, 190, 198, 194, 196, 201, 201, 201, 209, 196, 198,
                212, 202, 196, 201, 206, 173, 171, 208, 212, 209, 207, 210, 179, 167, 199,
                201, 203, 208, 204, 198, 169, 176, 203, 199, 172, 175, 206, 198, 194, 196,
                201, 201, 201, 52, 112, 116, 113, 111, 114};
    }

    // Decodes a slice of the table: unpacks bits, rotates, optionally reverses and subtracts a delta.
    private static String decodeString(boolean reverse, int[] params, String str) {
        try {
            // str is turned into bytes using a charset whose name comes from decrypt_string, and
            // each byte then serves as one flag in the unpack loop; str must give at least length
            // bytes, or bits[pos] throws.
            byte[] bits = str != null
                    ? str.getBytes(decrypt_string.decrypt(new int[]{6188, 101, 127, 99, 1, 20, 20, 25, 21, 1, 29})) : null;
            String result;
            // ShiftState.counter is a static cursor shared beyond this class, so every loop here
            // runs under ShiftState.lock.
            synchronized (ShiftState.lock) {
                int start;
                int length;
                int delta;
                int rotation;
                try {
                    start = params[0];
                    length = params[1];
                    delta = params[2];
                    rotation = params[3];
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                // length chars are copied starting at start; if start + length goes past the
                // table, the copy throws ArrayIndexOutOfBoundsException.
                char[] chars = new char[length];
                System.arraycopy(encodedTable, start, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    ShiftState.counter = 0;
                    char previous = 0;
                    while (ShiftState.counter < length) {
                        int pos = ShiftState.counter;
                        if (bits[pos] == 1) {
                            // Each char becomes twice the table char, plus its flag, minus the
                            // previous result, so every char depends on all the chars before it
                            // and the loop must run in order. For example, table chars 10 and 20
                            // with flags 0 and 1 give 20, then 40 + 1 - 20 = 21.
                            unpacked[pos] = (char) (chars[pos] * 2 + 1 - previous);
                        } else {
                            unpacked[pos] = (char) (chars[pos] * 2 - previous);
                        }
                        previous = unpacked[pos];
                        ShiftState.counter = pos + 1;
                    }
                    chars = unpacked;
                }

                // A rotation r moves the first r chars to the end, so with length 5 and r of 2,
                // abcde becomes cdeab; getSdkName rotates its 46 chars by 15, and a rotation
                // larger than length throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }

                // Reversal happens after rotation, so the result is the rotated text reversed, not
                // the reversed text rotated.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftState.counter = 0;
                    while (ShiftState.counter < length) {
                        reversed[ShiftState.counter] = chars[length - ShiftState.counter - 1];
                        ShiftState.counter = ShiftState.counter + 1;
                    }
                    chars = reversed;
                }

                // delta is subtracted from every char after rotation and reversal; getSdkName
                // subtracts 96, while getSdkVersion passes 0 and skips this step.
                if (delta > 0) {
                    ShiftState.counter = 0;
                    while (ShiftState.counter < length) {
                        chars[ShiftState.counter] -= params[2];
                        ShiftState.counter = ShiftState.counter + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String getSdkName() {
        position = (state + 109) % 128;
        String result = decodeString(false,
                new int[]{0, 46, 96, 15},
                decrypt_string.decrypt(new int[]{64878, 110, 110, 110, 110, 111, 110, 110, 110, 110,
                        111, 110, 110, 111, 111, 111, 110, 110, 110, 111, 110, 111, 111, 110, 111,
                        111, 110, 111, 111, 110, 110, 111, 110, 111, 110, 111, 111, 111, 111, 110,
                        110, 111, 110, 110, 110, 110, 111})).intern();
        int step = position + 69;
        state = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{29665, 133, 136, 151, 136, 133, 132, 193,
                    131, 152, 193, 155, 132, 147, 142}));
        }

        return result;
    }

    @Override
    public final String getSdkVersion() {
        int step = state + 91;
        position = step % 128;
        String encodedVersion = decrypt_string.decrypt(new int[]{32688, 176, 177, 177, 176, 177, 177});
        String result;
        // Both branches make the same call, so the parity of step changes only position and state,
        // never the returned version.
        if (step % 2 != 0) {
            result = decodeString(false,
                    new int[]{46, 6, 0, 0},
                    encodedVersion);
        } else {
            result = decodeString(false,
                    new int[]{46, 6, 0, 0},
                    encodedVersion);
        }

        String androidVersion = result.intern();
        state = (position + 49) % 128;
        return androidVersion;
    }

    @Override
    public final Class getSdkClass() {
        int step = state + 53;
        position = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        return PlacementType.class;
    }

    @Override
    public final WebBridge createAdapter() {
        // Creating the adapter calls getSdkVersion, which moves state and position before this
        // method steps position again.
        HyprMxAdapter hyprAdapter = new HyprMxAdapter(getSdkVersion());
        int step = state + 59;
        position = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        return hyprAdapter;
    }

    /**
     * Throws thrown as it is: the unchecked cast to T lets a checked Throwable escape a method
     * that declares none, and the RuntimeException return type lets callers write throw
     * rethrow(...) so that the branch visibly ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
