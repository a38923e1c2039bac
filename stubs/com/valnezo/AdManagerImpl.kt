// Stand-in for the mediation SDK's core native ad manager behind AdController: holds what the controller sets.
package com.valnezo

import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import java.util.UUID

open class AdManagerImpl(val adId: UUID, val owner: AdController) {
    private var adUnitId: String = ""
    private var placementName: String? = null
    private var listener: NativeAdListener2? = null
    private var state: String = "IDLE"

    open fun setAdUnitId(p0: String) { adUnitId = p0 }
    open fun setPlacementName(p0: String) { placementName = p0 }
    open fun destroy() { state = "DESTROYED" }
    open fun setListener(p0: NativeAdListener2) { listener = p0 }
    open fun getPlacementName(): String? = placementName
    open fun getAdUnitId(): String = adUnitId
    open fun getAdFormat(): String = "NATIVE_AD"
    open fun getAdInfo(): NativeAdData.NativeImage? = null
    open fun getNativeAdViewBinder(): AdapterNativeAdViewBinder? = null
    open fun getState(): String = state
    open fun release() {
        listener = null
        state = "RELEASED"
    }
}
