/*
 * Callbacks for an ad's shown, error, click, generic event, close and open notifications, each
 * tagged with a PlacementMode and a string argument.
 */
package com.valnezo;

import org.json.JSONObject;

public interface EventCallback {
    void onShown(SdkTypes.PlacementMode placementMode, String message);
    void onError(SdkTypes.PlacementMode placementMode, String s, AdError2 error);
    void onClicked(SdkTypes.PlacementMode placementMode, String s, String extra);
    void onEvent(SdkTypes.PlacementMode placementMode, String event, String extra, JSONObject data);
    void onClosed(SdkTypes.PlacementMode placementMode, String s);
    void onOpened(SdkTypes.PlacementMode placementMode, String s);
}
