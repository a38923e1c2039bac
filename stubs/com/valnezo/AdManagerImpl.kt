// Stand-in for the mediation SDK's core AdManagerImpl.
package com.valnezo


open class AdManagerImpl(val generateUuid: Any?, val p1: Any?) {
    open fun setAdUnitId(p0: String): Unit {}
    open fun setPlacementName(p0: String): Unit {}
    open fun destroy(): Unit {}
    open fun setListener(p0: NativeAdListener2): Unit {}
    open fun getPlacementName(): String? = null
    open fun getAdUnitId(): String? = null
    open fun getAdFormat(): Any? = null
    open fun getAdInfo(): Any? = null
    open fun getNativeAdViewBinder(): Any? = null
    open fun getState(): Any? = null
    open fun release(): Unit {}
}
