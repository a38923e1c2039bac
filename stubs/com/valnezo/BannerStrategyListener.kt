// Stand-in for the mediation SDK's core BannerStrategyListener.
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError


interface BannerStrategyListener {
    fun onAdClosed(): Unit {}
    fun onShowError(p0: IronSourceError): Unit {}
    fun onAdShown(p0: Any?): Unit {}
    fun onLoadError(p0: IronSourceError?): Unit {}
    fun onFailed(p0: IronSourceError): Unit {}
    fun onAdLoaded(p0: Any?): Unit {}
    fun onAdLoadFailed(p0: IronSourceError?): Unit {}
    fun onReady(): Unit {}
    fun onAdInfoChanged(adUnitCallback: AdUnitCallback): Unit {}
    fun onAdShowFailed(error: IronSourceError?): Unit {}
    fun onAdClicked(): Unit {}
    fun onAdExpanded(): Unit {}
}
