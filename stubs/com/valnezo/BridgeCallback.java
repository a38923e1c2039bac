// Stand-in for the mediation SDK's ad view bridge callback (results and errors the JS bridge hands back).
package com.valnezo;

import org.json.JSONObject;

public interface BridgeCallback {
    void onResult(String callbackName, JSONObject data);

    void onError(String callbackName, String message, String token);
}
