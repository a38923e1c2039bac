/*
 * Interstitial ad instance that passes its inputs to AdInstance3, along with an AdapterConfig
 * built from the session's ad unit settings, their interstitial settings and the INTERSTITIAL ad
 * unit. It declares no InterstitialAdListener methods, so those callbacks come from the base
 * class.
 */
package com.valnezo;

import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.valnezo.mediationsdk.adunit.adapter.listener.InterstitialAdListener;

public class InterstitialAd2 extends AdInstance3<AdListener2> implements InterstitialAdListener {
    public InterstitialAd2(final AdRequest adRequest, final AdSessionInfo adSessionInfo, final BaseAdAdapter<?, AdapterAdInteractionListener> adapter, final AdItem item, final AdListener2 listener) {
        // adSessionInfo and its ad unit settings are both dereferenced while building the config,
        // so neither may be null.
        super(adRequest, adSessionInfo, adapter, new AdapterConfig(adSessionInfo.getAdUnitSettings(), adSessionInfo.getAdUnitSettings().getInterstitialSettings(), IronSource.AD_UNIT.INTERSTITIAL), item, listener);
    }
}
