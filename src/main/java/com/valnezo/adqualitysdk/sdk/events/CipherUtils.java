/*
 * Holds one public lock object and a mutable static int counter.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class CipherUtils {
    public static final Object lock = new Object();
    public static int counter;
}
