// Stand-in for the mediation SDK's ad controller callback (what a controller reports while it starts).
package com.valnezo.sdk.controller;

import com.valnezo.LoadEvent;

import org.json.JSONObject;

public interface ControllerCallback {
    void onLoadEvent(LoadEvent event);

    void onControllerMessage(JSONObject message);

    void onControllerLoaded();

    void onControllerLoadFailed(String errorMsg);

    void onControllerReady();

    void onControllerError(String reason);
}
