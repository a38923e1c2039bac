// Stand-in for the mediation SDK's controller handler of app info requests from the ad WebView.
package com.valnezo.sdk.controller;

import android.content.Context;

public class AppInfoHandler {
    private final Context context;

    public AppInfoHandler(Context context) {
        this.context = context;
    }
}
