// Stand-in for the mediation SDK's core rewarded smash base (one network instance of a rewarded ad unit).
package com.valnezo;

import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdRewardListener;

public class RewardedAdWrapper<Listener> extends AdSmash<Listener> {
    protected final AdUnitContext owner;
    protected final AdSessionInfo sessionInfo;
    protected final BaseAdAdapter<?, AdapterAdRewardListener> adapter;
    protected final AdapterConfig adapterConfig;
    protected final AdItem item;
    protected final Listener listener;

    public RewardedAdWrapper(AdUnitContext owner, AdSessionInfo sessionInfo, BaseAdAdapter<?, AdapterAdRewardListener> adapter,
                             AdapterConfig adapterConfig, AdItem item, Listener listener) {
        this.owner = owner;
        this.sessionInfo = sessionInfo;
        this.adapter = adapter;
        this.adapterConfig = adapterConfig;
        this.item = item;
        this.listener = listener;
    }
}
