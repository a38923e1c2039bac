// Stand-in for the ad quality SDK's listener that receives logged messages and errors.
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public interface AdViewController {
    void onMessage(String tag, String path, String message, String extra);

    void dispatchEvent(String tag, String path, String code, String stackTrace, JSONObject data, boolean report);

    // Reloads the controller's ad view.
    interface Loader {
        void refresh();
    }

    // A controller without a view of its own has nothing to reload.
    default Loader getAdViewLoader() {
        return () -> {
        };
    }

    static Loader getLoader(AdViewController controller) {
        return controller.getAdViewLoader();
    }
}
