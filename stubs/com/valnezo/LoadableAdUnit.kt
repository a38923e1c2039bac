// Stand-in for the mediation SDK's core LoadableAdUnit.
package com.valnezo


open class LoadableAdUnit(val tools: AdTools, val adUnitData: Any?, val p2: Any?) {
    open fun setCanOverride(p0: Boolean): Unit {}
    open fun setReloadRequested(p0: Boolean): Unit {}
    open fun destroy(p0: Boolean): Unit {}
    open fun getLoadResult(): Any? = null
    open fun load(p0: Any?): Unit {}
    open fun setReady(p0: Boolean): Unit {}
    open fun setLoaded(p0: Boolean): Unit {}
}
