// Stand-in for the mediation SDK's core per-format config: the placements and their capping/reward features.
package com.valnezo

import org.json.JSONObject

open class FormatConfig(configuration: JSONObject = JSONObject()) {
    class Delivery(val enabled: Boolean?)

    class Reward(val rewardName: String, val rewardAmount: Int)

    class AdUnitHolder(placement: JSONObject) {
        val enabledCapping: Delivery? = placement.optJSONObject("delivery")?.let {
            Delivery(if (it.has("enabled")) it.getBoolean("enabled") else null)
        }
        val impressionCapping: Features? = placement.optJSONObject("capping")?.let { Features(it) }
        val timeCapping: FeatureFlags? = placement.optJSONObject("pacing")?.let { FeatureFlags(it) }
        private val reward: Reward? = placement.optJSONObject("reward")?.let {
            Reward(it.optString("name"), it.optInt("amount"))
        }

        private val features = AdFeatures(placement.optJSONObject("features") ?: JSONObject())
        private val timeoutSeconds: Long? = if (placement.has("timeout")) placement.optLong("timeout") else null

        fun getFeatures(): AdFeatures = features
        fun getTimeoutSeconds(): Long? = timeoutSeconds
        fun placementReward(): Reward? = reward
        fun adUnitReward(): Reward? = reward
    }

    val placements: Map<String, AdUnitHolder> = PlacementConfig(configuration).parsePlacements { AdUnitHolder(it) }
    private val adUnits: Map<String, AdUnitHolder> = configuration.optJSONObject("adUnits")?.let { units ->
        units.keys().asSequence().associateWith { AdUnitHolder(units.optJSONObject(it) ?: JSONObject()) }
    } ?: emptyMap()

    fun getAdUnits(): Map<String, AdUnitHolder> = adUnits
    fun getDefaultUnit(): AdUnitHolder? = adUnits.values.firstOrNull()
    @JvmName("placementsByName")
    fun getPlacements(): Map<String, AdUnitHolder> = placements
}
