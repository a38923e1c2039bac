package com.valnezo

internal class PlacementCapTracker : PlacementCap, PlacementCap.NetworkFactory {
    private val impressionCounts: MutableMap<String, Int> = HashMap()
    private val impressionCaps: MutableMap<String, Int> = HashMap()

    /**
     * Checks whether an instance has reached its impression cap.
     * Only tracks instances registered via [registerInstances].
     */
    override fun isCapReached(smash: PlacementCap.Identifiable): Boolean {
        synchronized(this) {
            val name = smash.getName()
            // Unregistered names always report not capped. With a cap of 3, this turns true after
            // the third recorded impression, and a cap of 0 is capped at once.
            return impressionCounts.containsKey(name) &&
                impressionCounts[name]!! >= smash.getImpressionCap()
        }
    }

    /**
     * Record an impression for an instance.
     * Only tracks instances registered via [registerInstances].
     */
    override fun recordImpression(smash: PlacementCap.Identifiable) {
        synchronized(this) {
            val name = smash.getName()
            // Impressions for unregistered names are dropped, so they never count toward any cap.
            if (impressionCounts.containsKey(name)) {
                impressionCounts[name] = impressionCounts[name]!! + 1
            }
        }
    }

    /**
     * Register instances for capping.
     * Call this before any cap checking operations.
     * Initializes impression counts and stores cap values for the provided instances.
     */
    override fun registerInstances(smashes: List<PlacementCap.Identifiable>) {
        smashes.forEach { smash ->
            impressionCounts[smash.getName()] = 0
            impressionCaps[smash.getName()] = smash.getImpressionCap()
        }
    }

    /**
     * Returns true when nothing is registered. It compares against the cap stored at registration,
     * not the instance's current cap.
     */
    override fun isAllCapped(): Boolean {
        return impressionCaps.keys
            .all { key ->
                val count = impressionCounts[key]!!
                val cap = impressionCaps[key]!!
                count >= cap
            }
    }
}
