/*
 * Describes the Unity Ads integration as two AdCallback targets. The outer target returns
 * UnityServices.class, decodes its names with a 16-round TEA-style inverse over char pairs, and
 * builds a UnityAdUnitHandler from the secondary name. The nested UnityAdUnitTarget first runs
 * SupportChecker.isPresent on a new outer target: when that is true its primary name and target
 * class are null, otherwise it returns AdUnitActivity.class and a name decoded from charTable.
 * Each class keeps its own static branch counters, shared by all instances of that class.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.common.decrypt_string;
import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

/**
 * Цель для обнаружения интеграции Unity Ads
 */
public final class UnityAdsTarget extends AdCallback {
    /**
     * Static branch counters shared by all instances; each getter updates them, so later calls
     * depend on earlier ones.
     */
    private static int branchSeed = 1;
    /**
     * Four 16-bit keys used by decode: key2 and key3 update the high half, key0 and key1 the low
     * half.
     */
    private static char key2 = '\uf6d9';
    private static char key3 = '\ua6e7';
    private static char key0 = '\u1e49';
    private static char key1 = '\u2328';
    private static int branchState;

    /**
     * Декодирует строку блоками по два символа (16 раундов TEA)
     */
    private static String decode(String s, int length) {
        // A null string fails with NullPointerException at source.length below.
        char[] source = s != null ? s.toCharArray() : null;
        synchronized (TeaDecoderState.lock) {
            // The source length must be even because each step reads source[index + 1]; length
            // then cuts the result.
            char[] result = new char[source.length];
            TeaDecoderState.index = 0;
            char[] block = new char[2];
            while (true) {
                int index = TeaDecoderState.index;
                if (index >= source.length) {
                    return new String(result, 0, length);
                }
                block[0] = source[index];
                block[1] = source[index + 1];
                // sum starts at 58224 and drops by 40503 each round in int arithmetic; each
                // updated half is cast back to char, so only its low 16 bits remain.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high;
                    char low;
                    char decoded;
                    try {
                        high = block[1];
                        low = block[0];
                        // Inverse round: the high half is updated first from the low half, then
                        // the low half from the new high half.
                        decoded = (char) (high - ((low + sum ^ (low << 4) + key2) ^ (low >>> 5) + key3));
                        block[1] = decoded;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    block[0] = (char) (low - ((decoded << 4) + key0 ^ decoded + sum ^ (decoded >>> 5) + key1));
                    sum -= 40503;
                }
                // The two decoded chars go back to the same positions they were read from.
                int position = TeaDecoderState.index;
                result[position] = block[0];
                result[position + 1] = block[1];
                TeaDecoderState.index = position + 2;
            }
        }
    }

    @Override
    public final String getPrimaryName() {
        branchState = (branchSeed + 5) % 128;
        // Color.blue(0) is 0, so 34 chars of the decoded text are kept.
        int length = Color.blue(0) + 34;
        String intern = decode(decrypt_string.decrypt(new int[]{46052, 90339, 111123, 69916, 88630, 118413, 107354, 103013,
                106497, 122782, 83300, 130915, 84037, 94061, 129775, 76033, 110047, 121890, 101665, 76014, 68828, 69047,
                76624, 68144, 83458, 125064, 94159, 87686, 122524, 76033, 110047, 121890, 101665, 76014, 68828}), length)
                .intern();
        int next = branchState + 39;
        branchSeed = next % 128;
        // From branchSeed 1, branchState is 6 and next is 45, which is odd, so the name is
        // returned.
        if (next % 2 == 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public final String getSecondaryName() {
        int step = branchState + 35;
        branchSeed = step % 128;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int parity = step % 2;
        // The kept length depends on step parity and the sign of the global action key timeout; an
        // odd step with a positive timeout keeps 9 - 1 = 8 chars.
        return decode(decrypt_string.decrypt(new int[]{23407, 75270, 84945, 97006, 84106, 88440, 99089, 109001, 108883}),
                parity == 0 ? 107 % (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                : 9 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern();
    }

    @Override
    public final Class getTargetClass() {
        // Two chained updates: from branchSeed 1, branchState becomes 122, step 199 and branchSeed
        // 71, and an odd step returns UnityServices.class.
        int step = (branchState = (branchSeed + 121) % 128) + 77;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return UnityServices.class;
    }

    @Override
    public final WebBridge createHandler() {
        // The handler is built from the decoded secondary name, so it goes through the same
        // parity-dependent length choice.
        UnityAdUnitHandler unityAdUnitHandler = new UnityAdUnitHandler(getSecondaryName());
        branchState = (branchSeed + 47) % 128;
        return unityAdUnitHandler;
    }

    /**
     * Цепочка для обнаружения UnityAdUnit
     */
    public static final class UnityAdUnitTarget extends AdCallback {
        private static int branchState;
        private static int branchSeed = 1;
        /**
         * 54 entries: the primary name reads entries 0 to 45 and the secondary name entries 46 to
         * 53.
         */
        private static char[] charTable = {'p', '\u00de', '\u00d6', '\u00d7', '\u00d7', '\u00d6', '\u00d3', '\u00ba',
                '\u00c2', '\u00d6', '\u00d3', '\u00c9', '\u00c4', '\u00ba', '\u009f', '\u00b9', '\u00d6', '\u00d3',
                '\u00d9', '\u00d4', '\u00ca', '\u00af', '\u00b8', '\u00d3', '\u00ca', '\u00af', '\u00b8', '\u00d4',
                '\u00cc', '\u00ce', '\u00d7', '\u00dc', '\u00d3', '\u00d4', '\u00b8', '\u00b1', '\u00b3', '\u00be',
                '\u00de', '\u00d6', '\u00d3', '\u00d9', '\u00b9', '\u00b5', '\u00d6', '\u00d1', '\u0084', '\u010a',
                '\u0101', '\u00f6', '\u00ff', '\u0108', '\u0105', '\u00ff'};

        /**
         * @return результат проверки UnityAdsTarget через SupportChecker
         */
        private static boolean checkUnityTarget() {
            // Runs SupportChecker.isPresent on a new outer target; the result is returned only
            // when step is even.
            boolean matched = SupportChecker.isPresent(new UnityAdsTarget());
            int step = branchSeed + 113;
            branchState = step % 128;
            if (step % 2 != 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{51840, 228, 233, 246, 233, 228, 229, 160,
                        226, 249, 160, 250, 229, 242, 239}));
            }
            return matched;
        }

        /**
         * Декодирует фрагмент charTable: params = {смещение, длина, вычитаемое, сдвиг}
         */
        private static String decode(boolean reverse, int[] params, String str) {
            try {
                // Each byte of str flags one char for the unpacking step; the charset name comes
                // from decrypt_string.decrypt, and a null str skips unpacking.
                byte[] bits = str != null
                        ? str.getBytes(decrypt_string.decrypt(new int[]{5184, 9, 19, 15, 109, 120, 120, 117, 121, 109,
                        113})) : null;
                String decoded;
                // The lock guards the static ShiftDecoderState index, which each loop below
                // reuses.
                synchronized (ShiftDecoderState.lock) {
                    int offset;
                    int count;
                    int subtract;
                    int rotate;
                    // A params array with fewer than four entries ends here as
                    // IllegalMonitorStateException, which the outer catch passes through rethrow.
                    try {
                        offset = params[0];
                        count = params[1];
                        subtract = params[2];
                        rotate = params[3];
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    char[] table = charTable;
                    char[] chars = new char[count];
                    // offset plus count must stay within charTable; otherwise arraycopy throws and
                    // the outer catch rethrows it.
                    System.arraycopy(table, offset, chars, 0, count);
                    if (bits != null) {
                        char[] unpacked = new char[count];
                        ShiftDecoderState.index = 0;
                        char previous = '\0';
                        while (true) {
                            int index = ShiftDecoderState.index;
                            if (index >= count) {
                                break;
                            }
                            // Unpacking: each char becomes twice its value plus its flag bit minus
                            // the previous output, so inputs 100 and 100 with bits 1 and 0 give
                            // 201, then 200 - 201, which wraps to 65535; bits shorter than count
                            // fail here.
                            if (bits[index] == 1) {
                                unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
                            } else {
                                unpacked[index] = (char) ((chars[index] << 1) - previous);
                            }
                            previous = unpacked[index];
                            ShiftDecoderState.index = index + 1;
                        }
                        chars = unpacked;
                    }
                    // Left rotation by rotate: with count 8 and rotate 5 the result is copy[5..7]
                    // followed by copy[0..4].
                    if (rotate > 0) {
                        char[] copy = new char[count];
                        System.arraycopy(chars, 0, copy, 0, count);
                        int rest = count - rotate;
                        System.arraycopy(copy, 0, chars, rest, rotate);
                        System.arraycopy(copy, rotate, chars, 0, rest);
                    }
                    // The steps run in a fixed order, unpack, rotate, reverse, subtract, and the
                    // encoded table only yields its text in that order.
                    if (reverse) {
                        char[] reversed = new char[count];
                        ShiftDecoderState.index = 0;
                        while (true) {
                            int index = ShiftDecoderState.index;
                            if (index >= count) {
                                break;
                            }
                            reversed[index] = chars[count - index - 1];
                            ShiftDecoderState.index = index + 1;
                        }
                        chars = reversed;
                    }
                    if (subtract > 0) {
                        ShiftDecoderState.index = 0;
                        while (true) {
                            int index = ShiftDecoderState.index;
                            if (index >= count) {
                                break;
                            }
                            // The subtraction is on char, so values below params[2] wrap modulo
                            // 65536.
                            chars[index] -= params[2];
                            ShiftDecoderState.index = index + 1;
                        }
                    }
                    decoded = new String(chars);
                }
                return decoded;
            } catch (Throwable thrown) {
                // Every failure, including a checked one from getBytes, reaches the caller as is
                // through rethrow.
                throw rethrow(thrown);
            }
        }

        @Override
        public final String getPrimaryName() {
            // From branchSeed 1, step is 126 and even, so the odd branch that runs
            // checkUnityTarget and then throws is skipped.
            int step = branchSeed + 125;
            branchState = step % 128;
            int parity = step % 2;
            String message = decrypt_string.decrypt(new int[]{37958, 34, 47, 48, 47, 34, 35, 102, 36, 63, 102, 60, 35, 52, 41});
            if (parity != 0) {
                checkUnityTarget();
                throw new ArithmeticException(message);
            }
            // When the outer target is reported present, the name is null; otherwise the first 46
            // table chars are unpacked, reversed and reduced by 104, with no rotation.
            if (checkUnityTarget()) {
                int next = branchState + 65;
                branchSeed = next % 128;
                if (next % 2 == 0) {
                    throw new ArithmeticException(message);
                }
                return null;
            }
            return decode(true, new int[]{0, 46, 104, 0},
                    decrypt_string.decrypt(new int[]{59502, 111, 111, 111, 111, 111, 111, 111, 110, 111, 111, 111, 111,
                    111, 111, 111, 110, 111, 111, 111, 111, 111, 111, 111, 111, 111, 111, 111, 110, 110, 110, 111, 110,
                    111, 110, 111, 110, 111, 110, 111, 111, 111, 111, 111, 111, 110, 110})).intern();
        }

        @Override
        public final String getSecondaryName() {
            branchState = (branchSeed + 23) % 128;
            // Uses the last 8 table chars with rotation 5 and subtraction 104 + 44 = 148, no
            // reversal, and unlike the primary name it does not depend on checkUnityTarget.
            String intern = decode(false, new int[]{46, 8, 148, 5},
                    decrypt_string.decrypt(new int[]{59389, 253, 252, 253, 252, 252, 253, 252, 252})).intern();
            branchState = (branchSeed + 59) % 128;
            return intern;
        }

        @Override
        public final Class getTargetClass() {
            branchState = (branchSeed + 85) % 128;
            // AdUnitActivity.class is returned only when checkUnityTarget is false; otherwise the
            // result is null, or the throw when step is odd.
            if (checkUnityTarget()) {
                int step = branchSeed + 95;
                branchState = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return null;
            }
            return AdUnitActivity.class;
        }

        @Override
        public final WebBridge createHandler() {
            // The entry is built from the secondary name, which is decoded without any presence
            // check.
            UnityAdUnitHandler.UnityAdUnitEntry unityAdUnitEntry = new UnityAdUnitHandler.UnityAdUnitEntry(getSecondaryName());
            branchSeed = (branchState + 123) % 128;
            return unityAdUnitEntry;
        }

        /**
         * Пробрасывает проверяемое исключение без объявления в throws
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // At the call site T is inferred as RuntimeException and the cast is erased, so thrown
            // propagates unchanged, checked or not; writing throw rethrow(...) lets the caller's
            // catch block end without a return.
            throw (T) thrown;
        }
    }
}
