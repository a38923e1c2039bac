/*
 * Declares a single callback that receives an event as a string.
 */
package com.valnezo.adqualitysdk.sdk.events;

public interface EventSink {
    void onEvent(String event);
}
