/*
 * Holds a shared lock object and public static ints, with two helpers. tableMix combines four
 * AesTables lookups, one per byte of its input, and reverseArray reverses an int array in place.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class XteaState {
    public static final Object lock;
    public static int roundA;
    public static int roundB;
    public static int roundC;

    static {
        lock = new Object();
    }

    /**
     * Bytes from most to least significant index tables 0 to 3, combined as (t0 + t1) ^ t2 + t3
     * with int wraparound; input 0x01020304 reads t0[1], t1[2], t2[3] and t3[4]. The unsigned
     * shift keeps the top-byte index within 0..255 for negative input.
     */
    public static int tableMix(int input) {
        return ((AesTables.instance.tables[0][input >>> 24] + AesTables.instance.tables[1][(input >>> 16) & 255]) ^ AesTables.instance.tables[2][(input >>> 8) & 255]) + AesTables.instance.tables[3][input & 255];
    }
    /**
     * Swaps mirrored pairs up to the middle; an odd length leaves the centre in place, and lengths
     * 0 and 1 are left unchanged.
     */
    public static void reverseArray(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[(array.length - i) - 1];
            array[(array.length - i) - 1] = temp;
        }
    }
    public static int a;
    public static int b;
}
