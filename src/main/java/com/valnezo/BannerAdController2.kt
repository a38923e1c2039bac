/*
 * Connects a banner ad unit to a publisher's LevelPlayAdListener. The listener is held weakly, and
 * ad info is tracked as the shown banner plus a pending one from the current load. The banner unit
 * gets this controller as its strategy listener and a callback to build a LoadableAdUnit for each
 * load. Refresh controls go straight to that unit.
 */
package com.valnezo

import java.lang.ref.WeakReference
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

class BannerAdController2(
    listener: LevelPlayAdListener,
    private val adTools: AdSession,
    private val bannerAdProperties: BannerAd2,
    bannerViewContainer: BannerContainer,
) : CipherUtils(), BannerStrategyListener {

    /**
     * Held weakly, so once the publisher's listener is collected every callback becomes a silent
     * no-op instead of keeping it alive.
     */
    private val listenerRef = WeakReference(listener)

    /**
     * currentAdInfo describes the banner last loaded and nextAdInfo the one arriving during a
     * load; both start as placeholders built from the ad unit id and size.
     */
    private var currentAdInfo = createAdInfo()
    private var nextAdInfo = createAdInfo()

    /**
     * Gives the unit this controller as strategy listener and the load callback, so each load it
     * requests comes back here to build a LoadableAdUnit.
     */
    private val adLoader =
        BannerAdUnit.create(
            adTools = adTools,
            bannerViewContainer = bannerViewContainer,
            bannerSize = adTools.getAdUnitConfig(bannerAdProperties.adUnitId),
            bannerAdProperties = bannerAdProperties,
            strategyListener = this,
            onLoad = createLoadCallback(),
        )

    private fun buildBannerAd(
        tools: AdSession,
        adProperties: BannerAd2,
        isPublisherLoad: Boolean,
    ): LoadableAdUnit {
        IronLog.INTERNAL.verbose()
        // The session id is read from adTools, not the tools argument; loadBannerAd passes adTools
        // for both, so they match.
        val adUnitData = BannerAdData.create(adProperties, adTools.getConfig().getSessionId(), isPublisherLoad)
        return LoadableAdUnit(tools, adUnitData, this)
    }

    /**
     * The lambda's Boolean is the isPublisherLoad flag, forwarded into the banner data.
     */
    private fun createLoadCallback(): LoadRequestFactory =
        LoadRequestFactory { isPublisherLoad -> loadBannerAd(this, isPublisherLoad) }

    private fun createAdInfo(): LevelPlayAdInfo {
        return LevelPlayAdInfo(
            bannerAdProperties.adUnitId.toString(),
            bannerAdProperties.adUnitId,
            bannerAdProperties.adSize.toString(),
        )
    }

    /**
     * Info of any other type is ignored; a LevelPlayAdInfo becomes the pending info and is
     * forwarded to the listener at once.
     */
    override fun onAdInfoChanged(adUnitCallback: AdUnitCallback) {
        (adUnitCallback.info as? LevelPlayAdInfo)?.let { adInfo ->
            nextAdInfo = adInfo
            listenerRef.get()?.onAdInfoChanged(adInfo)
        }
    }

    /**
     * Load failures carry no ad info, only the error tagged with the ad unit id.
     */
    override fun onAdLoadFailed(error: IronSourceError?) {
        listenerRef.get()?.let {
            val adError =
                LevelPlayAdError(
                    error,
                    bannerAdProperties.adUnitId.toString(),
                    bannerAdProperties.adUnitId,
                )
            it.onAdLoadFailed(adError)
        }
    }

    /**
     * Uses currentAdInfo, so the failure refers to the last loaded banner, or to the placeholder
     * if nothing has loaded.
     */
    override fun onAdShowFailed(error: IronSourceError?) {
        listenerRef.get()?.let {
            val adError =
                LevelPlayAdError(
                    error,
                    bannerAdProperties.adUnitId.toString(),
                    bannerAdProperties.adUnitId,
                )
            it.onAdShowFailed(currentAdInfo, adError)
        }
    }

    /**
     * Promotes the pending info and resets it to a placeholder, so info changed during a load
     * becomes current only when that load succeeds.
     */
    override fun onAdLoaded(adUnitCallback: Any?) {
        currentAdInfo = nextAdInfo
        nextAdInfo = createAdInfo()

        listenerRef.get()?.onAdReloaded(currentAdInfo, false)
    }

    override fun onAdClicked() {
        listenerRef.get()?.onAdReady(currentAdInfo)
    }

    override fun onAdShown(adUnitCallback: Any?): Unit {
        notifyAdShown()
        return Unit
    }

    override fun onAdExpanded(): Unit {
        notifyAdExpanded()
        return Unit
    }

    override fun onAdClosed(): Unit {
        notifyAdClosed()
        return Unit
    }

    fun notifyAdShown() {
        listenerRef.get()?.onAdClicked(currentAdInfo)
    }

    fun notifyAdExpanded() {
        listenerRef.get()?.onAdClosed(currentAdInfo)
    }

    fun notifyAdClosed() {
        listenerRef.get()?.onAdOpened(currentAdInfo)
    }

    fun pauseRefresh() {
        adLoader.pauseRefresh()
    }

    fun resumeRefresh() {
        adLoader.resumeRefresh()
    }

    fun startRefresh() {
        adLoader.startRefresh()
    }

    fun stopRefresh() {
        adLoader.stopRefresh()
    }

    companion object {
        /**
         * Companion helper for the load factory lambda; z is passed through as isPublisherLoad.
         */
        private fun loadBannerAd(
            v: BannerAdController2,
            z: Boolean,
        ): LoadableAdUnit = v.buildBannerAd(v.adTools, v.bannerAdProperties, z)
    }
}
