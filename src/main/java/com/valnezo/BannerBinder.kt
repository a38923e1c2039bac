/*
 * Callback that binds each loaded banner ad to the one held view.
 */
package com.valnezo

class BannerBinder (private val viewBinder: BannerView2): AdInstanceCallbacks {
    override fun onBannerAdLoaded(bannerAdInstance: BannerAdInstance) {
        bannerAdInstance.bindView(viewBinder)
    }
}
