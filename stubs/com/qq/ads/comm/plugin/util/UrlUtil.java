// Stand-in for the GDT SDK's landing url helpers.
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class UrlUtil {

    /** No position list is configured here. */
    public static boolean isInConfigList(String posId, int adType) {
        return false;
    }

    /** Appends a query parameter to the url. */
    public static String appendParam(String url, String param) {
        return url + (url.indexOf('?') >= 0 ? "&" : "?") + param;
    }

    /** No ad parameters are added here: the url as given. */
    public static String appendAdParams(String url, AdInfo3 ad, boolean encode) {
        return url;
    }

    public static boolean isInConfigList(String posId, String adId) {
        return false;
    }
}
