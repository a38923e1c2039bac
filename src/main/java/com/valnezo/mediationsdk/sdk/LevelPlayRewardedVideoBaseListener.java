package com.valnezo.mediationsdk.sdk;

import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.model.Placement;

/**
 * Deprecated shared rewarded video callbacks, extended by both the availability and manual load
 * listeners.
 */
@Deprecated
public interface LevelPlayRewardedVideoBaseListener {

    /**
     * This callback will be reported when a rewarded video is opened.
     */
    void onAdOpened(AdInfo adInfo);

    /**
     * This callback will be reported when a rewarded video ad failed to show.
     *
     * @param error    The reason why the rewarded video ad has failed to show.
     * @param adInfo - An object containing info about the ad.
     */
    void onAdShowFailed(IronSourceError error, AdInfo adInfo);

    /**
     * This callback will be reported when a click is recorded on the ad.
     */
    void onAdClicked(Placement placement, AdInfo adInfo);

    /**
     * This callback will be reported when the user is rewarded for a rewarded video.
     */
    void onAdRewarded(Placement placement, AdInfo adInfo);

    /**
     * This callback will be reported when a rewarded video is closed.
     */
    void onAdClosed(AdInfo adInfo);
}
