// Stand-in for the mediation SDK's core NativeAdController.
package com.valnezo


open class NativeAdController(val adInstance: Any?, val session: Any?, val unitData: Any?) {
    open fun populate(holder: Any?): Unit {}
    open fun start(): Unit {}
    open fun destroy(): Unit {}
}
