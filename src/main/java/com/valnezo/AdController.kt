/*
 * Wraps one AdManagerImpl and forwards every public call to it. The Builder creates the controller
 * up front and configures it through private setters, and build returns that same object. The ad
 * unit id and placement name reach the manager only through the Builder, because loadAd and showAd
 * are private and only store values.
 */
package com.valnezo

import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder

class AdController private constructor() {
    /**
     * The manager gets a freshly generated id and a reference to this controller while the
     * controller is still being constructed.
     */
    private val adManager: AdManagerImpl = AdManagerImpl(Ids.generateUuid(), this)

    private fun loadAd(adUnitId: String) {
        adManager.setAdUnitId(adUnitId)
    }

    private fun showAd(placementName: String) {
        adManager.setPlacementName(placementName)
    }

    fun destroy() {
        adManager.destroy()
    }

    fun setListener(listener: NativeAdListener2) {
        adManager.setListener(listener)
    }

    fun getPlacementName(): String? = adManager.getPlacementName()

    fun getAdUnitId(): String = adManager.getAdUnitId()

    fun getAdFormat(): String = adManager.getAdFormat()

    fun getAdInfo(): NativeAdData.NativeImage? = adManager.getAdInfo()

    fun getNativeAdViewBinder(): AdapterNativeAdViewBinder? = adManager.getNativeAdViewBinder()

    fun getState(): String = adManager.getState()

    fun release() {
        adManager.release()
    }

    class Builder {
        /**
         * One instance per Builder: calling build twice returns the same controller, and setters
         * called after build still change it.
         */
        private var adController = AdController()
        fun setListener(listener: NativeAdListener2): Builder = apply { adController.setListener(listener) }
        fun setAdUnitId(adUnitId: String): Builder = apply { adController.loadAd(adUnitId) }
        fun build(): AdController = adController
        fun setPlacementName(placementName: String): Builder = apply { adController.showAd(placementName) }
    }
}
