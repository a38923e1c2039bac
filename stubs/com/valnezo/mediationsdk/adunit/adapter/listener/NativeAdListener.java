// Stand-in for the mediation SDK's native adapter callback interface.
package com.valnezo.mediationsdk.adunit.adapter.listener;

import com.valnezo.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public interface NativeAdListener {
    void onAdLoadSuccess(AdapterNativeAdData adapterNativeAdData, AdapterNativeAdViewBinder nativeAdViewBinder);

    void onAdOpened();
}
