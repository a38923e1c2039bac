/*
 * Acts as the banner refresh state while an ad is showing. show and prepare toggle a pause flag,
 * and release replaces the owning controller's current strategy with a new load controller that
 * carries that flag. reset replaces it with a refresh action, and the detach and load-failure
 * callbacks only log an error.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError

class AutoRefreshController(
    private val strategy: BannerRefreshController,
    private var isAutoRefreshPaused: Boolean = false
) : ReloadCallback {

    /**
     * This state always reports ready.
     */
    override val isReady: Boolean get() = true

    override fun show() {
        isAutoRefreshPaused = false
    }

    override fun prepare() {
        isAutoRefreshPaused = true
    }

    override fun release() {
        // The new load request is built with true and wired to the owner's callback before the
        // load controller takes it over.
        val adUnit = strategy.bannerAdUnitFactory.createLoadRequest(true)
        adUnit.setAdUnitCallback(strategy.adUnitCallback)
        val loadController = AdUnitLoadController(strategy, adUnit, isAutoRefreshPaused)
        strategy.currentStrategy = loadController
    }

    /**
     * The load time reported here is the owner's refresh interval.
     */
    override val loadTimeMillis: Long get() = strategy.refreshInterval

    override fun reset() {
        strategy.currentStrategy = RefreshAction(strategy)
    }

    override fun onAdDetached(adUnitCallback: AdUnitInfo) {
        strategy.logError(decrypt_string.decrypt(intArrayOf(16415,77,122,124,122,118,105,122,123,63,115,112,126,123,63,108,106,124,124,122,108,108,63,125,122,121,112,109,122,63,115,112,126,123)))
    }

    override fun onAdLoadFailed(error: IronSourceError?) {
        strategy.logError(decrypt_string.decrypt(intArrayOf(63247,93,106,108,106,102,121,106,107,47,99,96,110,107,47,105,110,102,99,106,107,47,109,106,105,96,125,106,47,99,96,110,107)))
    }
}
