// Stand-in for the GDT SDK's JSON helper.
package com.qq.ads.comm.plugin.util;

import org.json.JSONObject;

public class JsonUtils {

    public static boolean isEmpty(JSONObject json) {
        return json == null || json.length() == 0;
    }
}
