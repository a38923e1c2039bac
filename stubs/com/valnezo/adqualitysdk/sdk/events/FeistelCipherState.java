// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class FeistelCipherState {
    public static int index;
    public static int left;
    public static final Object lock = new Object();
    public static int right;

    public static void prepareKey(int[] keys) {
        AesTables.schedule(keys);
    }
    public static int round(int input) {
        return XteaState.tableMix(input);
    }
}
