// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class StreamCipherState {
    public static final Object LOCK = new Object();
    public static char current;
    public static int index;
    public static final Object lock = new Object();
    public static int position;
    public static int step;

    public static char[] expand(long key, char[] chars, int seed) {
        return AesTables.mix(key, chars, seed);
    }
}
