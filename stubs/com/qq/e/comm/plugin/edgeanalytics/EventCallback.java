// Stand-in for the GDT SDK's edge analytics result callback.
package com.qq.e.comm.plugin.edgeanalytics;

import org.json.JSONObject;

public interface EventCallback {

    void onResult(boolean async, JSONObject result);

    default void onError(int code) {
    }

    default void onStatus(int status) {
    }
}
