/*
 * Bundles the interstitial, rewarded and banner managers a test-suite activity uses, choosing one
 * of two shared implementations for each format. Every format listed in maduEnabledAdUnits gets
 * the InterstitialAdManager instance, and every other format gets the RewardedAdManager instance.
 * Both are assigned to all three interface types, so each class must implement all three. Because
 * both are lazy, an instance is built only if at least one format selects it.
 */
package com.valnezo

import android.os.Handler
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.testSuite.TestSuiteActivity

/**
 * The constructor is private, so instances come only from AdManagersFactory.create.
 */
class AdManagers private constructor(
    val interstitialManager: InterstitialManager,
    val rewardedManager: RewardedManager,
    val bannerManager: BannerManager
) {
    class AdManagersFactory {
        fun create(
            maduEnabledAdUnits: List<IronSource.AD_UNIT>,
            activity: TestSuiteActivity,
            handler: Handler
        ): AdManagers {
            // Each manager is created once on first use and shared by every ad unit that selects it
            val mainManager by lazy { InterstitialAdManager(activity, handler) }
            val secondaryManager by lazy { RewardedAdManager(activity, handler) }

            // Example: with only BANNER enabled, banner uses the InterstitialAdManager, while
            // interstitial and rewarded share one RewardedAdManager.
            val interstitialManager: InterstitialManager = if (maduEnabledAdUnits.contains(IronSource.AD_UNIT.INTERSTITIAL)) {
                mainManager
            } else {
                secondaryManager
            }

            val rewardedManager: RewardedManager = if (maduEnabledAdUnits.contains(IronSource.AD_UNIT.REWARDED_VIDEO)) {
                mainManager
            } else {
                secondaryManager
            }

            val bannerManager: BannerManager = if (maduEnabledAdUnits.contains(IronSource.AD_UNIT.BANNER)) {
                mainManager
            } else {
                secondaryManager
            }

            return AdManagers(interstitialManager, rewardedManager, bannerManager)
        }
    }


    // Interstitial Manager
    interface InterstitialManager {
        fun loadInterstitial(loadAdConfig: TestSuiteConfig)
        fun showInterstitial()
        fun isInterstitialReady(): Boolean
    }

    // Rewarded Manager
    interface RewardedManager {
        fun loadRewarded(loadAdConfig: TestSuiteConfig)
        fun isRewardedReady(): Boolean
        fun showRewarded()
    }

    // Banner Manager
    interface BannerManager {
        fun showBanner(loadAdConfig: TestSuiteConfig, description: String, width: Int, height: Int)
        fun setMarginFromTop(marginPercentageFromTop: Double)
        fun destroyBanner()
    }

}
