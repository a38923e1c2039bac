// Stand-in for the GDT SDK's screen info block of a request (its collector is not here, so the block is empty).
package com.qq.ads.comm.plugin.util;

import org.json.JSONObject;

public class ScreenInfo {
    public static JSONObject getInfo() {
        return new JSONObject();
    }

    public static JSONObject getScreenState() {
        return getInfo();
    }
}
