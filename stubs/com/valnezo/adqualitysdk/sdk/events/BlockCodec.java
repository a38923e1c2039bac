// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class BlockCodec {
    public static final Object LOCK = new Object();
    public static int left;
    public static int position;
    public static int right;

    public static int invert(int input) {
        return XteaState.tableMix(input);
    }
    public static void xorKeySchedule(int[] keys) {
        AesTables.schedule(keys);
    }
}
