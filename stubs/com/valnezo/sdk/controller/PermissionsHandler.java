// Stand-in for the mediation SDK's controller handler of permission queries from the ad WebView.
package com.valnezo.sdk.controller;

import android.content.Context;

public class PermissionsHandler {
    private final Context context;

    public PermissionsHandler(Context context) {
        this.context = context;
    }
}
