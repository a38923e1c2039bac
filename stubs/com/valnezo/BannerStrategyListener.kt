// Stand-in for the mediation SDK's core BannerStrategyListener.
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError


interface BannerStrategyListener {
    fun onAdClosed(): Unit {}
    fun onShowError(error: IronSourceError): Unit {}
    fun onAdShown(adUnitCallback: Any?): Unit {}
    fun onLoadError(error: IronSourceError?): Unit {}
    fun onFailed(error: IronSourceError): Unit {}
    fun onAdLoaded(adUnitCallback: Any?): Unit {}
    fun onAdLoadFailed(error: IronSourceError?): Unit {}
    fun onReady(): Unit {}
    fun onAdInfoChanged(adUnitCallback: AdUnitCallback): Unit {}
    fun onAdShowFailed(error: IronSourceError?): Unit {}
    fun onAdClicked(): Unit {}
    fun onAdExpanded(): Unit {}
}
