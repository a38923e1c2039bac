/*
 * Describes the IronSource library to AdCallback: getSdkName and getSdkVersion rebuild strings
 * from slices of the static encodedTable using decodeString, getSdkClass returns IronSource, and
 * createAdapter wraps the version in an IronSourceAdapter2. decodeString takes start, length,
 * delta and rotation from its params array, and takes one flag per char from a string produced by
 * decrypt_string.decrypt. The static state and index are stepped modulo 128 on every call, and in
 * getSdkName the parity of that step chooses whether the slice is reversed.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.IronSource;

public final class IronSourceAdapterInfo extends AdCallback {
    /**
     * encodedTable holds 48 chars: getSdkName reads indices 0 to 37 and getSdkVersion reads 38 to
     * 47, so the two slices together cover the table.
     */
    private static char[] encodedTable;
    private static int state;
    private static int index;

    static {
        state = 1;
        encodedTable = new char[]{0x0084, 0x0109, 0x00f6, 0x00d4, 0x00e5, 0x0100, 0x0104, 0x0109, 0x0107,
                0x0105, 0x0107, 0x0103, 0x00fe, 0x00ff, 0x00fd, 0x0102, 0x00e6, 0x00e2, 0x00fd,
                0x0103, 0x010c, 0x010b, 0x010a, 0x0109, 0x0107, 0x0109, 0x0106, 0x00e4, 0x00e6,
                0x0107, 0x0102, 0x00fd, 0x00fd, 0x0103, 0x010c, 0x010b, 0x00fa, 0x00f9, 0x0091,
                0x0122, 0x0128, 0x0131, 0x0130, 0x012f, 0x012e, 0x012c, 0x012e, 0x012b};
    }

    // Decodes a slice of the table: unpacks bits, rotates, optionally reverses and subtracts a delta.
    private static String decodeString(boolean reverse, int[] params, String str) {
        try {
            // str becomes bytes under a charset named by a decrypt_string result, one flag byte
            // per char; a byte equal to 1 adds one to that char, and any other value adds nothing.
            byte[] bits = str != null
                    ? str.getBytes(decrypt_string.decrypt(new int[]{34856, 97, 123, 103, 5, 16, 16, 29, 17, 5, 25})) : null;
            String result;
            // ShiftState.counter is a static cursor used by other decoders as well, so the unpack,
            // reverse and delta loops all run under ShiftState.lock.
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
                char[] chars = new char[length];
                // Copies length chars starting at start; a slice that runs past the table throws
                // ArrayIndexOutOfBoundsException, and the decode stops there.
                System.arraycopy(encodedTable, start, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    ShiftState.counter = 0;
                    char previous = 0;
                    while (ShiftState.counter < length) {
                        int pos = ShiftState.counter;
                        if (bits[pos] == 1) {
                            // Each char is twice the table char, plus the flag, minus the previous
                            // result, so one wrong char corrupts every char after it. For example,
                            // chars 7 and 9 with flags 1 and 0 give 15, then 18 - 15 = 3.
                            unpacked[pos] = (char) (chars[pos] * 2 + 1 - previous);
                        } else {
                            unpacked[pos] = (char) (chars[pos] * 2 - previous);
                        }
                        previous = unpacked[pos];
                        ShiftState.counter = pos + 1;
                    }
                    chars = unpacked;
                }

                // getSdkName rotates its 38 chars by 31, so chars 31 to 37 move to the front,
                // followed by chars 0 to 30; getSdkVersion passes 0 and skips the rotation.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }

                // Reversal runs after rotation, so a reversed name is the rotated sequence read
                // backwards.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftState.counter = 0;
                    while (ShiftState.counter < length) {
                        reversed[ShiftState.counter] = chars[length - ShiftState.counter - 1];
                        ShiftState.counter = ShiftState.counter + 1;
                    }
                    chars = reversed;
                }

                // getSdkName subtracts 153 and getSdkVersion subtracts 190 from every char; the
                // char compound assignment wraps modulo 65536 instead of going negative.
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
        int step = state + 55;
        index = step % 128;
        String encodedName = decrypt_string.decrypt(new int[]{39174, 6, 7, 7, 7, 7, 7, 7, 7, 7, 6, 7,
                7, 6, 7, 7, 6, 7, 7, 6, 7, 7, 6, 6, 7, 7, 7, 7, 7, 7, 6, 6, 6, 6, 7, 7, 6, 6, 7});
        String result;
        // Both branches read the same slice with the same flags and differ only in reverse: an odd
        // step decodes forward and an even step decodes reversed.
        if (step % 2 != 0) {
            result = decodeString(false,
                    new int[]{0, 38, 153, 31},
                    encodedName);
        } else {
            result = decodeString(true,
                    new int[]{0, 38, 153, 31},
                    encodedName);
        }

        String androidName = result.intern();
        state = (index + 21) % 128;
        return androidName;
    }

    @Override
    public final String getSdkVersion() {
        index = (state + 19) % 128;
        // The version is always decoded reversed with no rotation: 10 chars from index 38, with
        // 190 subtracted from each.
        String androidVersion = decodeString(true,
                new int[]{38, 10, 190, 0},
                decrypt_string.decrypt(new int[]{29936, 241, 240, 241, 241, 240, 240, 241, 241, 241, 241})).intern();
        int step = state + 43;
        index = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        return androidVersion;
    }

    @Override
    public final Class getSdkClass() {
        int step = state + 23;
        int next = step % 128;
        index = next;
        if (step % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{30127, 203, 198, 217, 198, 203, 202, 143,
                    205, 214, 143, 213, 202, 221, 192}));
        }
        // On the path that returns, state becomes (state + 23 + 105) % 128, computed from the
        // already reduced next; 128 is a multiple of 128, so this equals (state + 128) % 128.
        next += 105;
        state = next % 128;
        return IronSource.class;
    }

    @Override
    public final WebBridge createAdapter() {
        // Creating the adapter calls getSdkVersion first, so index is updated there before this
        // method steps state from it.
        IronSourceAdapter2 adapter = new IronSourceAdapter2(getSdkVersion());
        int step = index + 15;
        state = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        return adapter;
    }

    /**
     * Throws thrown unchanged; the generic cast hides checked exceptions, and the RuntimeException
     * return type lets callers write throw rethrow(...) as a statement that ends the branch.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
