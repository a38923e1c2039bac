// Stand-in for the vivo ad SDK class InterstitialAdListenerWrapper (members from its callers).
package com.ae.ks.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAdListenerWrapper implements KsLoadManager.InterstitialAdListener {
    private KsLoadManager.InterstitialAdListener listener;
    private String posId;

    public InterstitialAdListenerWrapper() {
    }
    public InterstitialAdListenerWrapper(KsLoadManager.InterstitialAdListener delegate, java.lang.String adPosId) {
        listener = delegate;
        posId = adPosId;
    }

    @Override
    public void onError(int code, String msg) {
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    @Override
    public void onRequestResult(int count) {
        if (listener != null) {
            listener.onRequestResult(count);
        }
    }

    // Each ad reaches the caller inside an InterstitialAdWrapper carrying this slot.
    @Override
    public void onInterstitialAdLoad(List list) {
        if (listener == null) {
            return;
        }
        List<KsInterstitialAd> wrapped = null;
        if (list != null) {
            wrapped = new ArrayList<>();
            for (Object ad : list) {
                wrapped.add(new InterstitialAdWrapper((KsInterstitialAd) ad, posId));
            }
        }
        listener.onInterstitialAdLoad(wrapped);
    }
}
