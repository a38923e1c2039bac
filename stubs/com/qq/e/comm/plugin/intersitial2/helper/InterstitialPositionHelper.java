// Stand-in for the GDT SDK's interstitial position helper.
package com.qq.e.comm.plugin.intersitial2.helper;

import com.qq.e.comm.plugin.adinfo.InterstitialAd2;

public class InterstitialPositionHelper {

    /** No placement rule is here: every interstitial takes the first position. */
    public static int getPosition(InterstitialAd2 ad) {
        return 0;
    }
}
