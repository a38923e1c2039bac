// Stand-in for the GDT SDK's converter between an ad and the fields a download task keeps of it.
package com.qq.e.comm.plugin.adinfo;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;

public class AdInfoConverter {

    public static JSONObject toJson(AdInfo3 adInfo) {
        return AdRequestBuilder.toJson(adInfo);
    }

    /**
     * Rebuilds an ad from a stored task: the app fields are set, the rest keeps its defaults.
     */
    public static AdInfo3 fromFields(String packageName, String appName, int versionCode, String iconUrl, JSONObject extra) {
        AdInfo3 adInfo = new AdInfo3(ServiceLocator.getInstance().getLoader().getAppId(), null, null, null,
                AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        adInfo.packageName = packageName;
        adInfo.appName = appName;
        adInfo.iconUrl = iconUrl;
        adInfo.appVersion = String.valueOf(versionCode);
        return adInfo;
    }
}
