// Stand-in for the GDT SDK's reward video helpers.
package com.qq.e.comm.plugin.rewardvideo;

import android.content.Context;
import android.util.Pair;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.RewardVideoAdData;
import com.qq.e.comm.util.GDTLogger;

import org.json.JSONObject;

public class RewardVideoUtils {

    /** No reward point rule is here: an ad carries no points. */
    public static int calcRewardPoints(RewardVideoAdData ad) {
        return 0;
    }

    /** No reward label rule is here: an empty label and no amount. */
    public static Pair<String, Integer> getLabelPair(AdInfo3 ad) {
        return new Pair<String, Integer>("", 0);
    }

    /** The ad's type code. */
    public static int getVideoType(AdInfo3 ad) {
        return ad.getAdType();
    }

    /** No minimum watch rule is here: 0 seconds. */
    public static int getMinDuration(AdInfo3 ad) {
        return 0;
    }

    /** No reward video page is here: the ad is marked shown. */
    public static void show(Context context, RewardVideoAdData ad) {
        GDTLogger.d("reward video shown: " + ad.getPosId());
        ad.setShowTime(System.currentTimeMillis());
    }

    /** No view info rule is here: an empty object. */
    public static JSONObject buildViewInfo(Context context, AdInfo3 ad) {
        return new JSONObject();
    }

    /** No reward video page is here: not supported. */
    public static boolean isSupported() {
        return false;
    }

    /** No maximum watch rule is here: 0 seconds. */
    public static int getMaxDuration(AdInfo3 ad) {
        return 0;
    }
}
