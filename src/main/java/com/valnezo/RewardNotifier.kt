/*
 * Pushes configured rewards into a BannerFactory, walking placements before ad units, and reports
 * each entry whose reward name or amount is missing to the AdDispatcher as a show failure with
 * code 3004. Null maps and entries without a reward are skipped.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.AnalyticsTracker.BannerFactory

class RewardNotifier(private val tools: AdDispatcher,
                     private val adUnits: Map<String, FormatConfig.AdUnitHolder>?,
                     private val placements: Map<String, FormatConfig.AdUnitHolder>?) {
    /**
     * Success carries no value and only confirms both fields are non-null; failure carries a
     * message that embeds both values.
     */
    private fun createRewardResult(rewardName: String?, rewardAmount: Int?): Result<Unit> {
        return if (rewardName != null && rewardAmount != null) {
            Result.success(Unit)
        } else {
            Result.failure(Exception(decrypt_string.decrypt(intArrayOf(52554, 36, 43, 39, 47, 106, 103, 106)) + rewardName + decrypt_string.decrypt(intArrayOf(9410, 226, 173, 176, 226, 163, 175, 173, 183, 172, 182, 226, 239, 226)) + rewardAmount + decrypt_string.decrypt(intArrayOf(19550, 126, 55, 45, 126, 48, 49, 42, 126, 46, 44, 49, 40, 55, 58, 59, 58, 126, 49, 44, 126, 55, 48, 40, 63, 50, 55, 58))))
        }
    }

    private fun reportAdUnitReward(rewardService: BannerFactory, id: String, rewardName: String?, rewardAmount: Int?) {
        val result = createRewardResult(rewardName, rewardAmount)
        if (result.isSuccess) {
            // The !! cannot throw here because success implies both arguments were non-null.
            rewardService.setAdUnitReward(id, rewardName!!, rewardAmount!!)
        }
        result.exceptionOrNull()?.let { exception ->
            tools.reportShowFailure(
                id,
                3004,
                exception.message
            )
        }
    }

    /**
     * Same logic as reportAdUnitReward, expressed through onSuccess and onFailure and targeting
     * setPlacementReward instead.
     */
    private fun reportPlacementReward(rewardService: BannerFactory, id: String, rewardName: String?, rewardAmount: Int?) {
        createRewardResult(rewardName, rewardAmount).onSuccess {
            rewardService.setPlacementReward(id, rewardName!!, rewardAmount!!)
        }.onFailure { error ->
            tools.reportShowFailure(id, 3004, error.message)
        }
    }

    /**
     * Each entry is handled on its own; a missing reward on one id is reported and iteration moves
     * on to the rest.
     */
    fun sendAllRewards(rewardService: BannerFactory) {
        placements?.forEach { (id, placement) ->
            placement.placementReward()?.let { reward ->
                reportPlacementReward(rewardService, id, reward.rewardName, reward.rewardAmount)
            }
        }
        adUnits?.forEach { (key, adUnit) ->
            adUnit.adUnitReward()?.let { reward ->
                reportAdUnitReward(rewardService, key, reward.rewardName, reward.rewardAmount)
            }
        }
    }
}
