// Stand-in for the mediation SDK's controller handler of network state requests from the ad WebView.
package com.valnezo.sdk.controller;

import android.content.Context;

public class NetworkStateHandler {
    private final Context context;

    public NetworkStateHandler(Context context) {
        this.context = context;
    }
}
