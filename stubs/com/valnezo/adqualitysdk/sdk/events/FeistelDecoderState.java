// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class FeistelDecoderState {
    public static int index;
    public static int left;
    public static final Object lock = new Object();
    public static int right;

    public static int feistel(int input) {
        return XteaState.tableMix(input);
    }
    public static void mixKey(int[] keys) {
        AesTables.schedule(keys);
    }
}
