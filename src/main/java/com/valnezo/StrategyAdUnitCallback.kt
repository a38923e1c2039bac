/*
 * Adapts BannerRefreshController and the current LoadableAdUnit to ReloadCallback. It always
 * reports ready, and show reloads the unit with a first-load view reason. Reset marks the unit
 * loaded and switches the controller to a RefreshAction. Detach, release and load-failure
 * callbacks only log errors through the controller.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError

internal class StrategyAdUnitCallback(
    private val strategy: BannerRefreshController,
    private val currentAdUnit: LoadableAdUnit
) : ReloadCallback {
    override fun prepare() {
    }

    override val isReady: Boolean get() {
        return true
    }

    override fun show() {
        strategy.reloadAdUnit(currentAdUnit, RefreshReason.FirstLoadReason(RefreshReason.StaticReason.ViewReason))
    }

    override fun onAdDetached(adUnitCallback: AdUnitInfo) {
        strategy.logError(decrypt_string.decrypt(intArrayOf(40385, 147, 164, 162, 164, 168, 183, 164, 165, 225, 173, 174, 160, 165, 225, 178, 180, 162, 162, 164, 178, 178, 225, 182, 169, 168, 173, 164, 225, 177, 160, 180, 178, 164, 165)))
    }

    /**
     * Reports the controller's refresh interval, read again on each access.
     */
    override val loadTimeMillis: Long get() = strategy.refreshInterval

    override fun release() {
        strategy.logError(decrypt_string.decrypt(intArrayOf(28555, 199, 228, 234, 239, 226, 229, 236, 171, 234, 171, 231, 228, 234, 239, 238, 239, 171, 234, 239)))
    }

    /**
     * The unit is marked loaded first. Then the controller's current strategy becomes a new
     * RefreshAction bound to that same controller.
     */
    override fun reset() {
        currentAdUnit.setLoaded(true)
        val reloadStrategy = strategy
        reloadStrategy.currentStrategy = RefreshAction(reloadStrategy)
    }

    override fun onAdLoadFailed(error: IronSourceError?) {
        strategy.logError(decrypt_string.decrypt(intArrayOf(29985, 115, 68, 66, 68, 72, 87, 68, 69, 1, 77, 78, 64, 69, 1, 71, 64, 72, 77, 68, 69, 1, 86, 73, 72, 77, 68, 1, 81, 64, 84, 82, 68, 69)))
    }
}
