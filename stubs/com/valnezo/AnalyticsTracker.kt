// Stand-in for the mediation SDK's core AnalyticsTracker.
package com.valnezo

import com.unity3d.mediation.rewarded.LevelPlayReward

interface AnalyticsTracker {
    fun setAdUnitReward(adUnitId: String, rewardName: String, rewardAmount: Int): Unit {}
    fun setPlacementReward(placement: String, rewardName: String, rewardAmount: Int): Unit {}
    fun getReward(placement: String?, adUnitId: String): LevelPlayReward? = null
}
