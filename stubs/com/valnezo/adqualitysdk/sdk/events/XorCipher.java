// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class XorCipher {
    public static final Object lock = new Object();
    public static int offset;
    public static int position;

    public static char[] expand(long key, char[] chars, int seed) {
        return AesTables.mix(key, chars, seed);
    }
}
