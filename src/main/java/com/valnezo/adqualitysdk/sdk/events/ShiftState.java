/*
 * Static lock and counters, shared by decoders that synchronise on lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class ShiftState {
    public static final Object lock = new Object();
    public static int counter;
    public static int idx;
    public static int index;
    public static int pos;
}
