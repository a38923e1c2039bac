/*
 * A rewarded video ad built on RewardedAdWrapper. The constructor passes the wrapper a new
 * AdapterConfig, made from the session's configurations, their rewarded video settings and the
 * REWARDED_VIDEO ad unit type.
 */
package com.valnezo;

import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdRewardListener;
import com.valnezo.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;

public class RewardedVideoInstance extends RewardedAdWrapper<RewardListener> implements RewardedVideoAdListener {

    public RewardedVideoInstance(AdUnitContext activity, AdSessionInfo sessionInfo, BaseAdAdapter<?, AdapterAdRewardListener> adPlacementAdapter, AdItem adItem, RewardListener mRewardListener) {
        // sessionInfo must be non-null, because getConfigurations is called on it before the
        // superclass constructor runs.
        super(activity, sessionInfo, adPlacementAdapter, new AdapterConfig(sessionInfo.getConfigurations(), sessionInfo.getConfigurations().getRewardedVideoSettings(), IronSource.AD_UNIT.REWARDED_VIDEO), adItem, mRewardListener);
    }
}
