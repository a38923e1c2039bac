/*
 * Supplies AdCallback details for two VungleApiClient classes from separate packages, with each
 * name rebuilt at call time from encoded data. The base class decodes a shared class name by XOR
 * over a six-char table. VungleWarrenAdapter decodes its names with a seeded keystream, and
 * VungleAdsAdapter decodes its package through a 16-round Feistel block cipher. Every method steps
 * static mod-128 counters, and each decoder loops on static fields while holding that holder's
 * lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.common.decrypt_string;
import com.vungle.warren.VungleApiClient;

public abstract class VungleAdapterBase extends AdCallback {
    /**
     * These counters are private, so they are separate from the same-named fields in the
     * subclasses.
     */
    private static int callCounter;
    private static int stateIndex = 1;
    /**
     * The table has six entries, so base plus length must not exceed 6 in decodeString.
     */
    private static char[] charTable = {'v', '\u4b37', '\u96ea', '\ue1a1', '\u2d64', '\u782f'};
    private static long xorKey = 976425894902778690L;

    @Override
    public final String getSdkClassName() {
        stateIndex = ((callCounter + 63) % 128);
        // The edge slop shifted right 16 bits is 0 for any slop under 65536, which gives length 6,
        // the full table.
        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
        // PointF.length(0,0) is 0, so the signum passed as base is 0 and decoding starts at table
        // index 0.
        float distance = PointF.length(0.0F, 0.0F);
        // The seed is the double-tap timeout shifted right 16 bits, which is 0 for timeouts below
        // 65536.
        String s = decodeString(length, distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1,
                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
        String s2 = s.intern();
        int temp = stateIndex + 101;
        callCounter = temp % 128;
        if (temp % 2 != 0) {
            ((Object) null).getClass();
        }
        return s2;
    }

    // XORs a slice of the character table with an index-dependent key.
    private static String decodeString(int length, int base, char seed) {
        // CounterHolder.counter is a shared static, so the loop holds its lock to stop concurrent
        // decodes from resetting it mid-run.
        synchronized (CounterHolder.lock) {
            char[] result = new char[length];
            CounterHolder.counter = 0;
            while (CounterHolder.counter < length) {
                int counter = CounterHolder.counter;
                // The XOR runs in long arithmetic and the casts keep only the low 16 bits. At
                // index 0 the key term vanishes, leaving table[base] ^ seed.
                result[counter] = (char) (int) (charTable[counter + base] ^ counter * xorKey ^ seed);
                counter++;
                CounterHolder.counter = counter;
            }
            return new String(result);
        }
    }

    public static final class VungleWarrenAdapter extends VungleAdapterBase {
        private static long xorKey2;
        private static int offset;
        private static char mask = '\ud387';
        /**
         * These hide the base class's private counters of the same names, and the two pairs
         * advance independently.
         */
        private static int callCounter = 1;
        private static int stateIndex;

        @Override
        public final String getSdkPackage() {
            callCounter = (stateIndex + 21) % 128;
            // delta is a constant minus the axis id that MotionEvent parses from a decoded name.
            // direction is (thread priority + 20) >> 6, which is 0 across Android's priority range
            // of -20 to 19.
            String s = decodeString((1562235182 - MotionEvent.axisFromString(decrypt_string.decrypt(new int[]{22832}))), ((char) (android.os.Process.getThreadPriority(0) + 20 >> 6)), decrypt_string.decrypt(new int[]{43491,99878,111666,81854,117394}), decrypt_string.decrypt(new int[]{5047,120028,77289,83101,87337,103540,106316,121904,80605,109170,92907,97676,83568,112999,85344,74179,77518,80012,123384,90920,103311,76097,75987,72976,97678,128083,92741,130625,104877,81644,120846,78903,73624,79937}), decrypt_string.decrypt(new int[]{48459,75,75,75,75})).intern();
            // This steps from stateIndex, not from the value just stored, so callCounter ends as
            // (stateIndex + 37) mod 128.
            int next = stateIndex + 37;
            callCounter = next % 128;
            if (next % 2 == 0) {
                ((Object) null).getClass();
            }
            return s;
        }

        @Override
        public final Class getSdkClass() {
            int next = stateIndex + 9;
            int rem = next % 128;
            callCounter = rem;
            if (next % 2 == 0) {
                ((Object) null).getClass();
            }
            // Continuing from the remainder makes stateIndex become (stateIndex + 60) mod 128; for
            // example, 100 gives 109, then 160 mod 128 = 32.
            rem += 51;
            stateIndex = rem % 128;
            if (rem % 2 != 0) {
                ((Object) null).getClass();
            }
            return com.vungle.warren.VungleApiClient.class;
        }

        @Override
        public final AdUnitData createFactory() {
            // Color.rgb(0,0,0) is 0xFF000000, which equals -16777216, so delta is 0. direction is
            // 18431 plus the index of '0' in a decoded string, or 18430 if it is absent.
            VungleWarrenFactory dispatcher = new VungleWarrenFactory(decodeString(-16777216 - Color.rgb(0, 0, 0), (char) (TextUtils.indexOf(decrypt_string.decrypt(new int[]{7470}), '0') + 18431), decrypt_string.decrypt(new int[]{52196,88198,79318,79246,127139}), decrypt_string.decrypt(new int[]{56395,125974,129282,79831,96081,83468,67753}), decrypt_string.decrypt(new int[]{35423,95,95,95,95})).intern());
            int next = callCounter + 7;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                ((Object) null).getClass();
            }
            return dispatcher;
        }

        // Generates a keystream from the seed and key strings and XORs it over the data string.
        private static String decodeString(int delta, char direction, String encoded, String encoded2, String encoded3) {
            // The last argument is the key and the middle one is the data, whose length sets the
            // output length. The first argument is the four-char generator state.
            char[] chars2 = (char[]) (encoded3 != null ? encoded3.toCharArray() : encoded3);
            char[] chars3 = (char[]) (encoded2 != null ? encoded2.toCharArray() : encoded2);
            char[] result = (char[]) (encoded != null ? encoded.toCharArray() : encoded);

            synchronized (SharedState.lock) {
                // Clones leave the decoded inputs unchanged. The state and key arrays need at
                // least four chars for the indexing below.
                char[] chars4 = result.clone();
                char[] chars5 = chars2.clone();
                try {
                    // direction is folded into the first state char and delta is added to the
                    // third key char. An out-of-range index here becomes
                    // IllegalMonitorStateException.
                    chars4[0] = (char) (direction ^ chars4[0]);
                    chars5[2] += (char) delta;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                int i = chars3.length;
                char[] finalChars = new char[i];
                SharedState.counter = 0;
                while (SharedState.counter < i) {
                    // Slot (c+3) mod 4 is rewritten using key slot (c+2) mod 4, so four steps
                    // touch every slot. For c=0, symbol comes from state[0] and key[2], and
                    // state[3] is replaced.
                    int wrap4 = (SharedState.counter + 2) % 4;
                    int wrap2 = (SharedState.counter + 3) % 4;
                    // The remainder mod 65535 becomes the new state value. A quotient of the same
                    // form, built from the slot being replaced, is stored as the carry in the key
                    // array.
                    char symbol = SharedState.symbol = (char) ((chars4[SharedState.counter % 4] * 32718 + chars5[wrap4]) % 65535);
                    chars5[wrap2] = (char) ((chars4[wrap2] * 32718 + chars5[wrap4]) / 65535);
                    chars4[wrap2] = symbol;
                    // Each data char is XORed with the state value just stored and with three
                    // static constants.
                    finalChars[SharedState.counter] = (char) (int) (chars3[SharedState.counter] ^ chars4[wrap2] ^ xorKey2 ^ offset ^ mask);
                    SharedState.counter++;
                }
                return new String(finalChars);
            }
        }
    }

    public static final class VungleAdsAdapter extends VungleAdapterBase {
        private static int callCounter2 = 1;
        private static int stateIndex2;
        /**
         * Eighteen keys: sixteen are used one per round and two in the final step. decodeBlocks
         * works on a clone on each call.
         */
        private static int[] cipherKeys = new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

        @Override
        public final String getSdkPackage() {
            int v = stateIndex2 + 93;
            callCounter2 = v % 128;
            String encoded = decrypt_string.decrypt(new int[]{7267});
            String s;
            // Both branches decode the same 24 ints. The parity of v only picks 62 or 47 as the
            // base of the char count, less the key code parsed from a decoded string.
            if (v % 2 == 0) {
                int length = KeyEvent.keyCodeFromString(encoded);
                s = decodeBlocks(new int[]{-1671615976, -356356412, 63039004, -1432051197, 646148875, 908773823, -712483812,
                        -1148860541, 1804087072, 517514856, -1865104729, -991014761, -196292485, -2048437421, 82813273,
                        -974088893, 1861605489, 750244452, -1216066011, 2029038506, -720223063, -432728645, -1138143007,
                        -285953095}, 62 - length);
            } else {
                int length = KeyEvent.keyCodeFromString(encoded);
                s = decodeBlocks(new int[]{-1671615976, -356356412, 63039004, -1432051197, 646148875, 908773823, -712483812,
                        -1148860541, 1804087072, 517514856, -1865104729, -991014761, -196292485, -2048437421, 82813273,
                        -974088893, 1861605489, 750244452, -1216066011, 2029038506, -720223063, -432728645, -1138143007,
                        -285953095}, 47 - length);
            }
            return s.intern();
        }

        @Override
        public final Class getSdkClass() {
            int current = callCounter2;
            int next = current + 9;
            // This value is overwritten below from the unmodulated current, so stateIndex ends as
            // (callCounter2 + 37) mod 128.
            stateIndex2 = next % 128;
            if (next % 2 != 0) {
                ((Object) null).getClass();
            }
            current += 37;
            stateIndex2 = current % 128;
            return com.vungle.ads.internal.network.VungleApiClient.class;
        }

        @Override
        public final WebBridge createAdapter() {
            // getSdkClassName here is the base-class method, so it steps the base's counters, not
            // callCounter2 or stateIndex2.
            VungleTypeRegistry dispatcher = new VungleTypeRegistry(getSdkClassName());
            int v = stateIndex2 + 123;
            callCounter2 = v % 128;
            if (v % 2 == 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{17061, 193, 204, 211, 204, 193, 192, 133,
                        199, 220, 133, 223, 192, 215, 202}));
            }
            return dispatcher;
        }

        // Decrypts pairs of ints with a 16-round Feistel cipher and keeps the first count chars.
        private static String decodeBlocks(int[] blocks, int count) {
            char[] chars = new char[4];
            // Each int yields two chars, so 24 ints give 48 chars. count must lie in 0..48 or the
            // String constructor throws.
            char[] result = new char[blocks.length << 1];
            synchronized (CipherUtil.lock) {
                int[] keys = cipherKeys.clone();
                CipherUtil.index = 0;
                while (CipherUtil.index < blocks.length) {
                    chars[0] = (char) (blocks[CipherUtil.index] >> 16);
                    chars[1] = (char) blocks[CipherUtil.index];
                    chars[2] = (char) (blocks[CipherUtil.index + 1] >> 16);
                    chars[3] = (char) blocks[CipherUtil.index + 1];
                    // Recombining the two 16-bit halves restores each int unchanged, giving the
                    // left and right 32-bit halves of the block.
                    CipherUtil.i = (chars[0] << 16) + (chars[1]);
                    CipherUtil.j = (chars[2] << 16) + (chars[3]);
                    // This is matched by the call after the block, so each block starts from the
                    // key order the previous one began with, provided reverseArray reverses in
                    // place.
                    CipherUtil.reverseArray(keys);
                    for (int round = 0; round < 16; round++) {
                        // Each round XORs the left half with its round key, mixes it through
                        // tableMix into the right half, and then swaps the halves.
                        CipherUtil.i = CipherUtil.i ^ keys[round];
                        CipherUtil.j = CipherUtil.tableMix(CipherUtil.i) ^ CipherUtil.j;
                        int swap = CipherUtil.i;
                        CipherUtil.i = CipherUtil.j;
                        CipherUtil.j = swap;
                    }
                    // This undoes the last round's swap before the whitening XORs with keys 16 and
                    // 17.
                    int swap = CipherUtil.i;
                    CipherUtil.i = CipherUtil.j;
                    CipherUtil.j = swap;
                    CipherUtil.j = CipherUtil.j ^ keys[16];
                    CipherUtil.i = CipherUtil.i ^ keys[17];
                    int copyI = CipherUtil.i;
                    int copyJ = CipherUtil.j;
                    chars[0] = (char) (copyI >>> 16);
                    chars[1] = (char) copyI;
                    chars[2] = (char) (copyJ >>> 16);
                    chars[3] = (char) copyJ;
                    CipherUtil.reverseArray(keys);
                    // The pair starting at int index i writes chars 2i..2i+3; for example, the
                    // second pair, i=2, fills chars 4..7.
                    result[CipherUtil.index << 1] = chars[0];
                    result[(CipherUtil.index << 1) + 1] = chars[1];
                    result[(CipherUtil.index << 1) + 2] = chars[2];
                    result[(CipherUtil.index << 1) + 3] = chars[3];
                    CipherUtil.index += 2;
                }
            }
            // Only the first count chars are kept, which drops the tail of the last block.
            return new String(result, 0, count);
        }

    }
}
