// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class TableDecodeState {
    public static int index;
    public static int length;
    public static final Object lock = new Object();
}
