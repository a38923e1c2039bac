// Stand-in for the ad quality SDK's listener that receives logged messages and errors.
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public interface AdViewController {
    void onMessage(String tag, String path, String message, String extra);

    void dispatchEvent(String tag, String path, String code, String stackTrace, JSONObject data, boolean report);
}
