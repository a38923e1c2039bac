// Stand-in for the GDT SDK's interstitial ad helpers.
package com.qq.e.comm.plugin.intersitial2.util;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class InterstitialUtils {

    /** The ad's own show type. */
    public static int getShowMode(AdInfo3 ad) {
        return ad.showType;
    }

    /** No full-screen interstitial page is here: not supported. */
    public static boolean isSupported() {
        return false;
    }
}
