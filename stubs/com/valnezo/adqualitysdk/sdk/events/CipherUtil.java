// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class CipherUtil {
    public static final Object BLOCK_LOCK = new Object();
    public static int i;
    public static int idx;
    public static int index;
    public static int j;
    public static int left;
    public static final Object lock = new Object();
    public static int mixed1;
    public static int mixed2;
    public static int position;
    public static int right;
    public static int roundA;
    public static int roundB;
    public static int roundC;

    public static void adjustKey(int[] keys) {
        AesTables.schedule(keys);
    }
    public static void reverseArray(int[] array) {
        XteaState.reverseArray(array);
    }
    public static int roundFunction(int input) {
        return XteaState.tableMix(input);
    }
    public static int tableMix(int input) {
        return XteaState.tableMix(input);
    }
}
