// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class CharPermuter {
    public static final Object CASCADE_LOCK = new Object();
    public static int counterA;
    public static int counterB;
    public static final Object lock = new Object();

    public static char[] cascade(long key, char[] chars, int seed) {
        return AesTables.mix(key, chars, seed);
    }
    public static char[] permute(long key, char[] chars, int seed) {
        return AesTables.mix(key, chars, seed);
    }
    public static char[] permuteChars(long key, char[] chars, int seed) {
        return AesTables.mix(key, chars, seed);
    }
}
