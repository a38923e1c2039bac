// Stand-in for the mediation SDK's core NativeAdController.
package com.valnezo


open class NativeAdController(val p0: Any?, val session: Any?, val unitData: Any?) {
    open fun populate(p0: Any?): Unit {}
    open fun start(): Unit {}
    open fun destroy(): Unit {}
}
