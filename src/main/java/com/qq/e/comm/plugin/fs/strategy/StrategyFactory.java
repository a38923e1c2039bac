/*
 * Picks the strategy class from the ad's item type, checking reward video before interstitial.
 */
package com.qq.e.comm.plugin.fs.strategy;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.ads.comm.plugin.util.Logger2;

public class StrategyFactory {

    /**
     * A reward video item gets the Alt strategy only when extras exist and ask for it. An item
     * that is neither reward video nor interstitial logs an error and returns null, so callers
     * must handle null.
     */
    public static AdStrategy create(AdInfo3 adItem) {
        AdStrategy ret = null;
        AdItem2 itemType = adItem.getAdItem();
        if (itemType.isRewardVideo()) {
            if (adItem.getExtras() != null && adItem.getExtras().useAltStrategy()) {
                ret = new RewardVideoAltStrategy(adItem);
            } else {
                ret = new RewardVideoStrategy(adItem);
            }
        } else if (itemType.isInterstitial()) {
            ret = new InterstitialStrategy(adItem);
        } else {
            Logger2.error(decrypt_string.decrypt(new int[]{49428, 82, 71, 86, 125, 110, 82, 117, 119, 96, 123, 102, 109}), decrypt_string.decrypt(new int[]{49429, 102525, 105818, 86104, 114299, 103127, 107621, 111626, 107269, 104484, 85040, 81433, 106346, 103775, 114030, 104094, 87052, 84730, 81428}));
        }
        return ret;
    }

}
