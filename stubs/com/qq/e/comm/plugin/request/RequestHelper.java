// Stand-in for the GDT SDK's request helper (the landing url of a reward-video or interstitial ad).
package com.qq.e.comm.plugin.request;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class RequestHelper {

    public static String buildRequestKey(AdInfo3 ad) {
        return ad == null ? null : ad.getClickUrl();
    }

    public static String getSourceName(AdInfo3 ad) {
        return ad == null ? null : ad.getClickUrl();
    }

    /** A requester for the ad's clicks; none for an ad without a landing url. */
    public static Requester createRequest(android.content.Context context, com.qq.e.comm.plugin.adinfo.AdItem ad) {
        return ad == null || android.text.TextUtils.isEmpty(ad.getLandingUrl()) ? null : new Requester();
    }
}
