// Stand-in for the GDT SDK's ad json checks (app ad flag, supported types, app data).
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.plugin.adinfo.AdData2;

import org.json.JSONObject;

public class AdParseUtil {

    public static boolean isAppAd(JSONObject json) {
        return json.optJSONObject("app") != null;
    }

    public static boolean isSupportedType(int adType) {
        return adType > 0;
    }

    public static AdData2 parseAppData(JSONObject json) {
        return new AdData2(json.optJSONObject("app"));
    }
}
