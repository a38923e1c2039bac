// Stand-in for the GDT SDK's service that carries out actions a web page asks of the host app.
package com.qq.e.comm.plugin.service;

import android.graphics.Bitmap;
import android.util.Pair;

import org.json.JSONObject;

public class ActionService {

    /**
     * There is no host service here: every request is answered with result code 0 and no data.
     */
    public static Pair<Integer, Object> requestAction(JSONObject params) {
        return new Pair<Integer, Object>(0, null);
    }

    public static int requestResult(JSONObject params, int activate) {
        return 0;
    }

    /**
     * 0 when an image was given, -1 when there is none to submit.
     */
    public static int submitImage(String posId, String key, String type, String id, Bitmap bitmap) {
        return bitmap == null ? -1 : 0;
    }
}
