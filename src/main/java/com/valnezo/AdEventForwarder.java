package com.valnezo;

import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.model.Placement;

/**
 * An {@link AdEventHandler} that forwards each ad callback to the shared
 * {@link AdCallbackRelay} instance.
 */
public class AdEventForwarder extends AdEventHandler {

    /**
     * Forwards the ad info to the relay; the placement is not used.
     *
     * @param placement  placement passed with the callback.
     * @param adInfo information about the ad.
     */
    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
        // The relay is fetched on every call rather than held. The placement argument is dropped
        // and only adInfo reaches it.
        AdCallbackRelay.getInstance().onAdClicked(adInfo);
    }

    /**
     * Forwards the ad info to the relay.
     *
     * @param adInfo information about the ad.
     */
    @Override
    public void onAdClosed(AdInfo adInfo) {
        AdCallbackRelay.getInstance().onAdClosed(adInfo);
    }

    /**
     * Forwards the ad info to the relay.
     *
     * @param adInfo information about the ad.
     */
    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
        AdCallbackRelay.getInstance().onAdShowSucceeded(adInfo);
    }

    /**
     * Forwards the ad info to the relay.
     *
     * @param adInfo information about the ad.
     */
    @Override
    public void onAdEnded(AdInfo adInfo) {
        AdCallbackRelay.getInstance().onAdEnded(adInfo);
    }

    /**
     * Forwards the ad info to the relay.
     *
     * @param adInfo information about the ad.
     */
    @Override
    public void onAdVisible(AdInfo adInfo) {
        // Every callback here passes adInfo through unchanged; nothing is filtered or reordered.
        AdCallbackRelay.getInstance().onAdVisible(adInfo);
    }
}
