/*
 * Public static fields with no accessors or locking of their own, plus a final lock object that
 * callers can synchronize on when they update them.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class SharedState {
    public static int counter;
    public static char symbol;
    public static final Object lock = new Object();
    public static int adnwId;
    public static int keyIndex;
    public static int lastFlag;
    public static char mixed;
    public static int pendingByte;
    public static int pendingChar;
    public static int pendingIndex;
    public static int siteId;
}
