// Stand-in for the GDT SDK's JS bridge (hands action results back to the page).
package com.qq.e.comm.plugin.deeplink;

import android.util.Log;

public class JsBridge {

    private static final String TAG = "GDTJsBridge";

    public void dispatch(ActionEvent event) {
        Log.d(TAG, event.type + " " + event.data);
    }
}
