/*
 * Public entry point for one rewarded ad unit. It builds an AdInternal2 controller for the
 * REWARDED format at construction. The controller gets the caller's fullscreen factory plus a
 * RewardedAdFactory built from the same AppComponents. Each public method logs an API info line,
 * then delegates to that controller. Availability, showing, listener changes and destruction all
 * act on that single instance.
 */
package com.valnezo

import android.app.Activity

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

class RewardedAdManager2(
    adUnitId: String,
    config: AdInternal2.AdConfig,
    adTools: AdTools,
    adControllerFactory: FullscreenAdFactory,
    provider: AppComponents,
    currentTimeProvider: TimeProvider,
    idFactory: Ids
) {
    /**
     * The provider is passed to the controller both directly and wrapped in this factory.
     */
    private fun buildControllerFactory(provider: AppComponents): RewardedAdFactory {
        return RewardedAdFactory(provider)
    }
    private val rewardedAdController = AdInternal2(
        LevelPlay.AdFormat.REWARDED,
        adUnitId,
        config,
        adTools,
        adControllerFactory,
        buildControllerFactory(provider),
        provider,
        currentTimeProvider,
        idFactory
    )

    /**
     * Returns the controller's ad id as text, without logging.
     */
    fun describe(): String {
        return rewardedAdController.getAdId().toString()
    }

    fun showAd(activity: Activity, placementName: String?) {
        // A null placementName is logged as "null" and still passed through to showAd.
        IronLog.API.info(decrypt_string.decrypt(intArrayOf(48511, 51, 26, 9, 26, 19, 47, 19, 30, 6, 45, 26, 8, 30, 13, 27, 26, 27, 62, 27, 81, 12, 23, 16, 8, 62, 27, 87, 86, 95, 15, 19, 30, 28, 26, 18, 26, 17, 11, 49, 30, 18, 26, 69, 95)) + "$placementName")
        rewardedAdController.showAd(activity, placementName)
    }

    fun setListener(listener: LevelPlayRewardedAdListener?) {
        IronLog.API.info(decrypt_string.decrypt(intArrayOf(32131, 207, 230, 245, 230, 239, 211, 239, 226, 250, 209, 230, 244, 226, 241, 231, 230, 231, 194, 231, 173, 240, 230, 247, 207, 234, 240, 247, 230, 237, 230, 241, 171, 170)))
        // A non-null listener is wrapped by ListenerAdapter; null is passed as null.
        rewardedAdController.setListener(if (listener != null) ListenerAdapter.wrap(listener) else null)
    }

    fun isAdAvailable(): Boolean {
        IronLog.API.info(decrypt_string.decrypt(intArrayOf(19936, 172, 133, 150, 133, 140, 176, 140, 129, 153, 178, 133, 151, 129, 146, 132, 133, 132, 161, 132, 206, 137, 147, 161, 132, 178, 133, 129, 132, 153, 200, 201)))
        // Availability is the controller's isReady result.
        return rewardedAdController.isReady()
    }

    fun destroy() {
        IronLog.API.info(decrypt_string.decrypt(intArrayOf(5396, 88, 113, 98, 113, 120, 68, 120, 117, 109, 70, 113, 99, 117, 102, 112, 113, 112, 85, 112, 58, 120, 123, 117, 112, 85, 112, 60, 61)))
        rewardedAdController.destroy()
    }
}
