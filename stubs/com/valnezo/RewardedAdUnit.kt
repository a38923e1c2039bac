// Stand-in for the mediation SDK's core RewardedAdUnit.
package com.valnezo


open class RewardedAdUnit {
    companion object {
        @JvmStatic fun create(adUnitData: AdUnitData, placementManager: PlacementManager, isPublisherLoad: Boolean): Any? = null
    }
}
