// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class XorDecoderState {
    public static int index;
    public static int key;
    public static final Object lock = new Object();
}
