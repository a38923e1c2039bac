// Stand-in for the ad quality SDK's shared string-decoder state.
package com.valnezo.adqualitysdk.sdk.events;

public final class SequenceLock {
    public static int count;
    public static int cursor;
    public static int flag;
    public static final Object lock = new Object();
    public static int sequence;
}
