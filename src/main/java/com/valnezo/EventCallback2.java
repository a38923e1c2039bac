/*
 * Adds per-id removal, update and status-change notifications to EventCallback.
 */
package com.valnezo;

public interface EventCallback2 extends EventCallback {
    void onItemRemoved(String id);

    void onItemUpdated(String id, String value);

    void onStatusChanged(String id, int status);
}
