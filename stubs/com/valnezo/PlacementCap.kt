// Stand-in for the mediation SDK's core per-instance impression capping contract.
package com.valnezo

interface PlacementCap {
    interface Identifiable {
        fun getName(): String
        fun getImpressionCap(): Int
    }

    interface NetworkFactory

    fun isAllCapped(): Boolean
    fun isCapReached(smash: Identifiable): Boolean
    fun recordImpression(smash: Identifiable)
    fun registerInstances(smashes: List<Identifiable>)
}
