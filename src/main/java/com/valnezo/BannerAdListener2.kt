/*
 * Defines callbacks for banner ad lifecycle events. Implementers must supply onAdLoadFailed and
 * onAdDetached, and the other callbacks default to doing nothing.
 */
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError

interface BannerAdListener2 {
    fun onAdLoaded() {}
    fun onAdLoaded(adUnitCallback: AdUnitCallback) {}
    fun onAdLoadFailed(error: IronSourceError)
    fun onAdAttached(adUnitCallback: AdUnitCallback) {}
    fun onAdDetached(adUnitCallback: AdUnitCallback)
    fun onAdRefreshed(adUnitCallback: AdUnitCallback) {}
    fun onTimeout() {}
}
