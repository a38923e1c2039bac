// Stand-in for the GDT SDK's config response follow-up (the server's extra instructions in the
// config body); this build runs none of them, so the response is only logged.
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class ResponseHandler {

    public static void handle(JSONObject json, Context context) {
        Log.d("GDTConfig", String.valueOf(json));
    }
}
