// Stand-in for the mediation SDK's core NativeAdListenerAdapter.
package com.valnezo

import com.valnezo.mediationsdk.ads.nativead.AdapterNativeAdData
import com.valnezo.mediationsdk.ads.nativead.internal.InternalNativeAdListener
import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo
import com.valnezo.mediationsdk.logger.IronSourceError

open class NativeAdListenerAdapter(val nativeAdListener: InternalNativeAdListener) {
    open fun onAdLoaded(adInfo: AdInfo?, nativeAdData: AdapterNativeAdData?, nativeAdViewBinder: AdapterNativeAdViewBinder?) {
        nativeAdListener.onNativeAdLoaded(adInfo, nativeAdData, nativeAdViewBinder)
    }

    open fun onAdLoadFailed(error: IronSourceError?) {
        nativeAdListener.onNativeAdLoadFailed(error)
    }
}
