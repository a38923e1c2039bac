// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class XorCipherState {
    public static int index;
    public static final Object lock = new Object();
    public static int offset;
    public static int position;
    public static int seed;

    public static char[] initialize(long key, char[] chars, int seed) {
        return AesTables.mix(key, chars, seed);
    }
    public static char[] prepare(long key, char[] chars, int seed) {
        return AesTables.mix(key, chars, seed);
    }
}
