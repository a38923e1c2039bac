// Stand-in for the mediation SDK's controller handler of key/value storage requests from the ad WebView.
package com.valnezo.sdk.controller;

import android.content.Context;

public class StorageHandler {
    private final Context context;

    public StorageHandler(Context context) {
        this.context = context;
    }
}
