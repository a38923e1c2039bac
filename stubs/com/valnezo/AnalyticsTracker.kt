// Stand-in for the mediation SDK's core reward lookup (reader) and reward registry (writer).
package com.valnezo

import com.unity3d.mediation.rewarded.LevelPlayReward

interface AnalyticsTracker {
    interface BannerFactory {
        fun setAdUnitReward(adUnitId: String, rewardName: String, rewardAmount: Int)
        fun setPlacementReward(placement: String, rewardName: String, rewardAmount: Int)
    }

    fun getReward(placement: String?, adUnitId: String): LevelPlayReward?
}
