// Stand-in for the GDT SDK's template id picker: the ad's own template first; no built-in fallback id ships here.
package com.qq.e.comm.plugin.dynamic;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class TemplateIdHelper {

    public static String getPrimaryId(AdInfo3 adInfo, int adId) {
        String id = adInfo.getTemplateId();
        return id == null ? "" : id;
    }

    public static String getFallbackId(AdInfo3 adInfo, int adId) {
        return "";
    }
}
