// Stand-in for the mediation SDK's core native ad manager behind AdController: hands on to the native ad instance of that controller.
package com.valnezo

import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import java.util.UUID

open class AdManagerImpl(val adId: UUID, val owner: AdController) {
    private val instance = NativeAdInstance(adId, owner)
    private var placementName: String? = null
    private var state: String = "IDLE"

    open fun setAdUnitId(adUnitId: String) { instance.setAdUnitId(adUnitId) }
    open fun setPlacementName(placementName: String) {
        this.placementName = placementName
        instance.setPlacementName(placementName)
    }
    open fun destroy() {
        instance.destroy()
        state = "DESTROYED"
    }
    open fun setListener(listener: NativeAdListener2) { instance.setListener(listener) }
    open fun getPlacementName(): String? = placementName
    open fun getAdUnitId(): String = instance.getAdUnitId()
    open fun getAdFormat(): String = "NATIVE_AD"
    open fun getAdInfo(): NativeAdData.NativeImage? = instance.icon
    open fun getNativeAdViewBinder(): AdapterNativeAdViewBinder? = instance.viewBinder
    open fun getState(): String = state
    open fun release() {
        instance.setListener(null)
        state = "RELEASED"
    }
}
