// Stand-in for the mediation SDK's core AdEventHandlerImpl (native ad events on to the publisher's listener).
package com.valnezo;

import com.valnezo.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.logger.IronSourceError;

public class AdEventHandlerImpl extends AdEventHandler {
    private NativeAdListenerAdapter listener;

    public void setListener(NativeAdListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void onNativeAdLoaded(AdapterNativeAdData nativeAdData, AdapterNativeAdViewBinder adapterNativeAdViewBinder, AdInfo adInfo) {
        if (listener != null) {
            listener.onAdLoaded(adInfo, nativeAdData, adapterNativeAdViewBinder);
        }
    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {
        if (listener != null) {
            listener.onAdLoadFailed(ironSourceError);
        }
    }
}
