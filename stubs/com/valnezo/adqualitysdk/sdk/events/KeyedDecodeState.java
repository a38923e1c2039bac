// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class KeyedDecodeState {
    public static int index;
    public static final Object lock = new Object();
    public static int offset;

    public static char[] prepare(long key, char[] chars, int seed) {
        return AesTables.mix(key, chars, seed);
    }
}
