/*
 * Deprecated rewarded video listener that adds load-ready and load-failed callbacks to the
 * inherited show-time callbacks.
 */
package com.valnezo.mediationsdk.sdk;

import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.logger.IronSourceError;

@Deprecated
public interface LevelPlayRewardedVideoManualListener extends LevelPlayRewardedVideoBaseListener {

    void onAdReady(AdInfo adInfo);

    void onAdLoadFailed(IronSourceError error);
}
