/*
 * Shared static counters and a lock object for synchronized access.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class SyncCounters {
    public static int counterA;
    public static int counterB;
    public static int counterC;
    public static final Object lock = new Object();
}
