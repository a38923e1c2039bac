/*
 * Holds a static integer counter and a separate lock object, both shared process-wide.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class CounterHolder {
    public static int counter;
    public static final Object lock = new Object();
}
