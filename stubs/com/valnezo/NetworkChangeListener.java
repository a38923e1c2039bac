// Stand-in for the mediation SDK's connectivity change listener.
package com.valnezo;

import org.json.JSONObject;

public interface NetworkChangeListener {
    void onConnectionLost();

    void onNetworkAvailable(String connectionType, JSONObject data);

    void onNetworkChanged(String connectionType, JSONObject data);
}
