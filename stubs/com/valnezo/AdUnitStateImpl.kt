// Stand-in for the mediation SDK's core config state: ready once the init config has arrived.
package com.valnezo

open class AdUnitStateImpl : AdUnitState, AdUnitState.Listener {
    @Volatile
    private var placementManager: PlacementManager? = null

    override val adUnit: PlacementManager
        get() = placementManager ?: throw IllegalStateException("config not loaded")

    override val controller: AdUnitOwner = AdUnitOwner()

    override fun isReady(): Boolean = placementManager != null

    fun isEnabled(): Boolean = isReady()

    fun getPlacementManager(): PlacementManager? = placementManager

    override fun onConfigured(sdkConfig: SdkInitResponse) {
        placementManager = sdkConfig as? PlacementManager ?: PlacementManager(sdkConfig)
    }

    override fun onConfigFailed() {
        placementManager = null
    }
}
