// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class TableCodec {
    public static final Object LOCK = new Object();
    public static int length;
    public static int position;
}
