// Stand-in for the GDT SDK's edge analytics event reporter for ad requests.
package com.qq.e.comm.plugin.edgeanalytics;

import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class EdgeAnalyticsReporter {

    public static void report(int event, AdInfo3 ad) {
        Logger2.log(event, ad == null ? null : ad.getAdPosId());
    }
}
