// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class CharXorCipher {
    public static final Object LOCK = new Object();
    public static int index;
    public static int step;

    public static char[] expand(long key, char[] chars, int seed) {
        return AesTables.mix(key, chars, seed);
    }
}
