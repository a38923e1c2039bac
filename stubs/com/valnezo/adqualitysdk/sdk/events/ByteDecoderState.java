// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class ByteDecoderState {
    public static int char_count;
    public static int char_idx;
    public static final Object lock = new Object();
}
