// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class MultiplyCipher {
    public static char carry;
    public static int index;
    public static final Object lock = new Object();
}
