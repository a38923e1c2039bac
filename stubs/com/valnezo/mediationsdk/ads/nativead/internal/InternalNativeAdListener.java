// Stand-in for the mediation SDK's core InternalNativeAdListener.
package com.valnezo.mediationsdk.ads.nativead.internal;

import com.valnezo.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.logger.IronSourceError;

public interface InternalNativeAdListener {
    void onNativeAdLoaded(AdInfo adInfo, AdapterNativeAdData adapterNativeAdData, AdapterNativeAdViewBinder nativeAdViewBinder);

    void onNativeAdLoadFailed(IronSourceError error);
}
