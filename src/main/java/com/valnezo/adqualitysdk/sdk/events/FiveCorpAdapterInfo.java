/*
 * Supplies the FiveAd library's identity to the AdCallback base: a name, a version, the library's
 * entry class and a FiveCorpAdapter built around that version. The name and version are recovered
 * at call time: an int array goes through decrypt_string.decrypt, and the result goes through the
 * local decipher routine. Every public method also advances the static counters index and counter
 * modulo 128, so their values depend on how many calls came before and in what order.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.five_corp.ad.FiveAd;

public final class FiveCorpAdapterInfo extends AdCallback {
    /**
     * keyA to keyD together form the round key read by decipher, and every round uses all four, so
     * changing any one of them changes every decoded string.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static int index;
    private static char keyD;
    private static int counter;

    static {
        index = 1;
        keyA = 0x6a32;
        keyB = 0x0e7f;
        keyC = 0x6cd4;
        keyD = 0xafd0;
    }

    // Block cipher decryption over pairs of chars, 16 rounds, keeping the first length chars.
    private static String decipher(String str, int length) {
        // A null str leaves input null, and the first read of input.length below then throws
        // NullPointerException.
        char[] input = str != null ? str.toCharArray() : null;
        // CipherUtils.counter is a static cursor shared outside this class, so the whole pass
        // holds CipherUtils.lock; without the lock, two threads decoding at once would interleave
        // their writes to that cursor.
        synchronized (CipherUtils.lock) {
            char[] output = new char[input.length];
            CipherUtils.counter = 0;
            char[] block = new char[2];
            // Input is read two chars at a time, so an odd-length input makes pos + 1 run past the
            // end and throws ArrayIndexOutOfBoundsException.
            while (CipherUtils.counter < input.length) {
                int pos = CipherUtils.counter;
                block[0] = input[pos];
                block[1] = input[pos + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, reaching
                // 58224 - 15 * 40503 = -549321 in the last round; it only ever appears in
                // additions whose results are cut to char, so only its low 16 bits affect the
                // output.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char low;
                    char high;
                    try {
                        low = block[0];
                        // Each round first updates block[1] from the current block[0], then
                        // updates block[0] from the new block[1]; the second step reads the first
                        // step's result, so the two steps cannot be swapped.
                        high = (char) (block[1] - (((low + sum) ^ ((low << 4) + keyB)) ^ ((low >>> 5) + keyC)));
                        block[1] = high;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    block[0] = (char) (low - (((high << 4) + keyD) ^ (high + sum) ^ ((high >>> 5) + keyA)));
                    sum -= 40503;
                }

                int target = CipherUtils.counter;
                output[target] = block[0];
                output[target + 1] = block[1];
                CipherUtils.counter = target + 2;
            }

            // Only the first length chars are kept, and any chars after them are dropped; a length
            // larger than the input throws StringIndexOutOfBoundsException.
            return new String(output, 0, length);
        }
    }

    @Override
    public final String getSdkName() {
        int step = counter + 85;
        index = step % 128;
        // parity picks the expression that sets how many decoded chars are kept. On the odd branch
        // getPackedPositionGroup(0L) returns 0, because a packed position of 0 has group 0, so the
        // name is 23 chars long.
        int parity = step % 2;
        String name = decipher(decrypt_string.decrypt(new int[]{19042, 108944, 85523, 119354, 91722, 113322, 89022,
                        110141, 108108, 124165, 115429, 92192, 127563, 120037, 75910, 66799, 93658, 93227, 74658, 95081,
                        121179, 65885, 88593, 68105, 109500}),
                parity == 0 ? 90 / ExpandableListView.getPackedPositionGroup(1L)
                        : ExpandableListView.getPackedPositionGroup(0L) + 23).intern();
        int next = index + 69;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final String getSdkVersion() {
        int step = counter + 1;
        index = step % 128;
        // On the odd branch Color.red(0) is 0, since red is bits 16 to 23 of the packed color, so
        // the version keeps 6 chars.
        int length = step % 2 == 0 ? 28 % Color.red(1) : Color.red(0) + 6;
        return decipher(decrypt_string.decrypt(new int[]{46272, 82952, 107804, 86175, 88302, 129613, 103288}),
                length).intern();
    }

    @Override
    public final Class getSdkClass() {
        int step = counter + 85;
        index = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{55832, 124, 113, 110, 113, 124, 125, 56, 122,
                    97, 56, 98, 125, 106, 119}));
        }
        return FiveAd.class;
    }

    @Override
    public final WebBridge createAdapter() {
        // Building the adapter calls getSdkVersion, which moves index before counter is recomputed
        // from it here.
        WebBridge adapter = new FiveCorpAdapter(getSdkVersion());
        counter = (index + 63) % 128;
        return adapter;
    }
}
