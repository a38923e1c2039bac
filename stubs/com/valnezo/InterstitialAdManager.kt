// Stand-in for the mediation SDK's test suite ad manager (InterstitialAdManager): a load makes the ad ready, a show uses it up.
package com.valnezo

import com.valnezo.mediationsdk.testSuite.TestSuiteActivity
import android.os.Handler


open class InterstitialAdManager(val activity: TestSuiteActivity, val handler: Handler) :
    AdManagers.InterstitialManager, AdManagers.RewardedManager, AdManagers.BannerManager {
    private var interstitialReady = false
    private var rewardedReady = false

    override fun loadInterstitial(loadAdConfig: TestSuiteConfig) { interstitialReady = true }
    override fun showInterstitial() { interstitialReady = false }
    override fun isInterstitialReady(): Boolean = interstitialReady
    override fun loadRewarded(loadAdConfig: TestSuiteConfig) { rewardedReady = true }
    override fun isRewardedReady(): Boolean = rewardedReady
    override fun showRewarded() { rewardedReady = false }
    override fun showBanner(loadAdConfig: TestSuiteConfig, description: String, width: Int, height: Int) {}
    override fun setMarginFromTop(marginPercentageFromTop: Double) {}
    override fun destroyBanner() {}
}
