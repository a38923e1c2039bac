// Stand-in for the mediation SDK's core BaseAdAdapter (one network instance's adapter): its network answers
// a load at once with an ad; a show reports opened and shown, the reward to a rewarded listener, then closed.
package com.valnezo.mediationsdk.adunit.adapter.internal;

import android.content.Context;

import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdRewardListener;
import com.valnezo.mediationsdk.adunit.adapter.utility.AdData;

public class BaseAdAdapter<NetworkAdapter, Listener> {
    private AdapterBaseInterface networkAdapter;

    public AdapterBaseInterface getNetworkAdapter() {
        return networkAdapter;
    }

    public void loadAd(AdData adData, Context context, AdapterAdListener listener) {
        listener.onAdLoadSuccess();
    }

    public void showAd(AdData adData, AdapterAdInteractionListener listener) {
        listener.onAdOpened();
        listener.onAdShowSuccess();
        if (listener instanceof AdapterAdRewardListener) {
            ((AdapterAdRewardListener) listener).onAdRewarded();
        }
        listener.onAdClosed();
    }
}
