/*
 * Extends EventCallback with status-change and data-received notifications, the latter carrying an
 * AdContainer2.
 */
package com.valnezo;

public interface ExtendedCallback extends EventCallback {

    void onStatusChanged(String status, String extra);
    void onDataReceived(String data, AdContainer2 container);
}
