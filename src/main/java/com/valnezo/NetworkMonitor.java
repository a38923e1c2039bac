/*
 * Lifecycle contract for a network monitor: init, start and stop with a Context, and JSON info on
 * demand.
 */
package com.valnezo;

import android.content.Context;

import org.json.JSONObject;

public interface NetworkMonitor {
    void onInit();

    void onStart(Context context);

    void onStop(Context context);

    JSONObject getInfo(Context context);
}
