// Stand-in for the GDT SDK's SDK info block of a request (its collector is not here, so the block is empty).
package com.qq.ads.comm.plugin.util;

import org.json.JSONObject;

public class SdkInfo {
    public static JSONObject getInfo() {
        return new JSONObject();
    }

    /**
     * The info block as text, or null while it is empty.
     */
    public static String get() {
        JSONObject info = getInfo();
        return info.length() == 0 ? null : info.toString();
    }
}
