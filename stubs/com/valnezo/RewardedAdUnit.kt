// Stand-in for the mediation SDK's core RewardedAdUnit.
package com.valnezo


open class RewardedAdUnit {
    companion object {
        @JvmStatic fun create(p0: AdUnitData, p1: PlacementManager, p2: Boolean): Any? = null
    }
}
