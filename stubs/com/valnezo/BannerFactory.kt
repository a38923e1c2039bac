// Stand-in for the mediation SDK's core BannerFactory.
package com.valnezo


open class BannerFactory {
    open fun setAdUnitReward(adUnitId: String, rewardName: Any?, rewardAmount: Any?): Unit {}
    open fun setPlacementReward(placementName: String, rewardName: Any?, rewardAmount: Any?): Unit {}
}
