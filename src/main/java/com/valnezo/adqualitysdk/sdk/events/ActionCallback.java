/*
 * Callback contract with a single no-argument method that runs an action.
 */
package com.valnezo.adqualitysdk.sdk.events;

public interface ActionCallback {
    void run();
}
