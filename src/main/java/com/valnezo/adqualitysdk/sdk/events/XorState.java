/*
 * Holds public static counters plus two final Objects, lock and table, that can serve as monitors;
 * every field is shared process-wide and none has an accessor.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class XorState {
    public static int counter = 0;
    public static int offset = 0;
    public static final Object lock = new Object();
    public static int cursor;
    public static int factor;
    public static int index;
    public static int j;
    public static int key;
    public static int keyValue;
    public static int seed;
    public static int shift;
    public static final Object table = new Object();
    public static int x;
}
