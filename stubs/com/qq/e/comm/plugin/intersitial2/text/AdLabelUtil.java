// Stand-in for the GDT SDK's interstitial label helper.
package com.qq.e.comm.plugin.intersitial2.text;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoUtils;

public class AdLabelUtil {

    /** The label of the ad's label pair. */
    public static String getLabel(AdInfo3 ad) {
        return RewardVideoUtils.getLabelPair(ad).first;
    }
}
