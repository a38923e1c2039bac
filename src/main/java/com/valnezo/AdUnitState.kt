/*
 * Sealed interface for ad unit states, each exposing its unit, controller and a readiness check.
 */
package com.valnezo

sealed interface AdUnitState {
    val adUnit: PlacementManager
    val controller: AdUnitOwner

    fun isReady(): Boolean

    interface Listener {
        fun onConfigured(sdkConfig: SdkInitResponse)

        fun onConfigFailed()
    }
}
