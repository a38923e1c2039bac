// Stand-in for the mediation SDK's controller handler of device info requests from the ad WebView.
package com.valnezo.sdk.controller;

import android.content.Context;

public class DeviceInfoHandler {
    private final Context context;

    public DeviceInfoHandler(Context context) {
        this.context = context;
    }
}
