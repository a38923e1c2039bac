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

        fun placementReward(): Reward? = reward
        fun adUnitReward(): Reward? = reward
    }

    val placements: Map<String, AdUnitHolder> = PlacementConfig(configuration).parsePlacements { AdUnitHolder(it) }
}
