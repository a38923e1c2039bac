/*
 * Callback pair for an ad opening and closing.
 */
package com.valnezo;

public interface AdLifecycleListener {

    void onOpened();

    void onClosed();
}
