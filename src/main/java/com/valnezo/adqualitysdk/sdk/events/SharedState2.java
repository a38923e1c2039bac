/*
 * Holds one lock plus public static index, character and byte scratch fields that any code can
 * share.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class SharedState2 {
    public static final Object lock = new Object();
    public static int pendingIndex;
    public static char pendingChar;
    public static int keyIndex;
    public static char keyChar;
    public static byte pendingByte;
}
