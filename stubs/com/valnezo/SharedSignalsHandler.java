// Stand-in for the mediation SDK's controller handler of shared signal requests from the ad WebView.
package com.valnezo;

import android.content.Context;

public class SharedSignalsHandler {
    private final Context context;
    private final SharedSignalsStore store;

    public SharedSignalsHandler(Context context, SharedSignalsStore store) {
        this.context = context;
        this.store = store;
    }
}
