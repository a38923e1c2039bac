// Stand-in for the mediation SDK's core BannerAdUnit (the base of the banner refresh controllers; the banner's
// controller loads it by stopRefresh and destroys it by startRefresh). create hands on to the refresh controller.
package com.valnezo

open class BannerAdUnit(val config: BannerAdUnit.BannerConfig, val bannerAdProperties: Any?) {
    enum class AdDisplayMode { ENABLED, DISABLED }

    class BannerConfig(val displayMode: AdDisplayMode, val refreshIntervalMs: Long, val isAutoRefresh: Boolean)

    open fun isAutoRefreshEnabled(): Boolean = config.isAutoRefresh
    open fun getRefreshInterval(): Long = config.refreshIntervalMs
    open fun refreshInterval(): Long = config.refreshIntervalMs
    open fun onDestroy() {}
    open fun destroy() = onDestroy()
    open fun loadAd() {}
    open fun loadAdUnit() = loadAd()
    open fun onAdDetached(adUnitCallback: Any?): Unit {}
    open fun onPause(): Unit {}
    open fun onResume(): Unit {}
    open fun pauseRefresh() = onPause()
    open fun resumeRefresh() = onResume()
    open fun startRefresh() = destroy()
    open fun stopRefresh() = loadAdUnit()
    companion object {
        @JvmStatic fun create(adTools: AdSession, bannerViewContainer: BannerContainer, bannerSize: BannerConfig, bannerAdProperties: BannerAd2,
                              strategyListener: BannerStrategyListener, onLoad: LoadRequestFactory): BannerAdUnit =
            BannerAdController3(
                AdTools(adTools, BannerAdData.create(bannerAdProperties, null, true), ManagerState.AdLevel.MEDIATION),
                bannerViewContainer, bannerSize, bannerAdProperties, strategyListener, onLoad
            )
    }
}
