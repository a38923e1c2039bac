// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class PackageNameProbe {
    public static int counterA;
    public static int counterB;
    public static final Object lock = new Object();

    public static char[] decode(long key, char[] chars, int seed) {
        return AesTables.mix(key, chars, seed);
    }
    public static char[] permuteChars(long key, char[] chars, int seed) {
        return AesTables.mix(key, chars, seed);
    }
}
