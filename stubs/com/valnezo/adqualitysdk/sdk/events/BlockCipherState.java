// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class BlockCipherState {
    public static final Object lock = new Object();
    public static int position;
    public static int roundA;
    public static int roundB;
    public static int roundC;

    public static void reverseArray(int[] array) {
        XteaState.reverseArray(array);
    }
    public static int tableMix(int input) {
        return XteaState.tableMix(input);
    }
}
