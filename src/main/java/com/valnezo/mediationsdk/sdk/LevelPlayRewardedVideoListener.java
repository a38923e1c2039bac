package com.valnezo.mediationsdk.sdk;

import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;

/**
 * Automatic mode: reports availability changes instead of load results.
 */
@Deprecated
public interface LevelPlayRewardedVideoListener extends LevelPlayRewardedVideoBaseListener {

    /**
     * This callback will be reported when a rewarded video is available
     */
    void onAdAvailable(AdInfo adInfo);

    /**
     * The callback will be reported when there isn’t a rewarded video ad available.
     */
    void onAdUnavailable();
}
