/*
 * Stores rewards per placement and per ad unit, and resolves a reward by preferring the
 * placement's entry and falling back to the ad unit's.
 */
package com.valnezo

import com.unity3d.mediation.rewarded.LevelPlayReward

class RewardedAdRegistry() : AnalyticsTracker.BannerFactory,
    AnalyticsTracker {
    private val placementRewards: MutableMap<String, LevelPlayReward> = LinkedHashMap<String, LevelPlayReward>()
    private val adUnitRewards: MutableMap<String, LevelPlayReward> = LinkedHashMap<String, LevelPlayReward>()

    override fun setAdUnitReward(adUnitId: String, rewardName: String, rewardAmount: Int) {
        // A later call for the same ad unit id replaces the earlier reward.
        adUnitRewards.put(adUnitId, LevelPlayReward(rewardName, rewardAmount))
    }

    override fun setPlacementReward(placement: String, rewardName: String, rewardAmount: Int) {
        placementRewards.put(placement, LevelPlayReward(rewardName, rewardAmount))
    }

    override fun getReward(placement: String?, adUnitId: String): LevelPlayReward? {
        val reward = findByPlacement(placement)
        return reward ?: findByAdUnitId(adUnitId)
    }

    private fun findByPlacement(placement: String?): LevelPlayReward? {
        // A null or empty placement skips the placement map, so getReward returns the ad unit's
        // reward, or null if none is set.
        return if ((placement == null || placement.length == 0)) null else placementRewards.get(placement)
    }

    private fun findByAdUnitId(adUnitId: String): LevelPlayReward? {
        return adUnitRewards.get(adUnitId)
    }
}
