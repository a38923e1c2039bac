// Stand-in for the mediation SDK's core starter of a legacy-API ad unit: hands the unit its waterfall and keeps it
// for the legacy static API, whose loads and shows go through the SDK's fullscreen ad unit; the unit's events reach
// the legacy listeners (rewarded through the SDK's rewarded listener, interstitial through its dispatcher).
package com.valnezo

import android.app.Activity
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
import com.valnezo.ErrorConverter.toAdInfo
import com.valnezo.ErrorConverter.toIronSourceError
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import java.util.concurrent.ConcurrentHashMap

open class AdUnitStarter(
    val tools: AdTools,
    val adFormat: LevelPlay.AdFormat,
    val waterfall: List<ProviderConfig>,
    val adUnitData: AdUnitData
) {
    private var adInfo: LevelPlayAdInfo? = null
    @Volatile private var ready = false
    private val listener: LevelPlayInterstitialAdListener =
        if (adFormat == LevelPlay.AdFormat.REWARDED) RewardedAdListenerImpl() else LegacyInterstitialEvents
    private val scheduler = DefaultScheduler(SchedulerExecutors.executorFor(tools))
    // Each load gets a new unit, as the SDK's ad loader factory gives one per load: a unit's waterfall ends with its show.
    private fun newAdUnit() = AdUnit2(SdkCore.getInstance(), tools, adUnitData, object : AdCallback {
        override fun onClicked() = listener.onAdClicked(adInfo)
        override fun onClosed() = listener.onAdClosed(adInfo)
        override fun onRewarded(reward: LevelPlayReward) {
            (listener as? LevelPlayRewardedAdListener)?.onAdRewarded(reward, adInfo)
        }
    }, scheduler = scheduler)
    private var adUnit: AdUnit2? = null

    open fun start() {
        adUnitData.providerList = waterfall.map { it.networkSettings }
        IronLog.INTERNAL.verbose("$adFormat started with ${waterfall.size} instances")
        units[adFormat] = this
    }

    private fun error(error: IronSourceError) =
        LevelPlayAdError(error, adUnitData.adProperties.adId.toString(), adUnitData.adProperties.adUnitId)

    fun loadAd() {
        ready = false
        adInfo = null
        newAdUnit().also { adUnit = it }.loadAd(object : AdUnit2.LoadListener {
            // The unit's load timeout fired and it released its instances: it has nothing left to show.
            override fun onLoaded(adUnit: AdUnit2) {
                if (adUnit === this@AdUnitStarter.adUnit) ready = false
            }
            override fun onLoadedWithInfo(adUnit: AdUnit2, adInfo: LevelPlayAdInfo) {
                this@AdUnitStarter.adInfo = adInfo
                ready = true
                listener.onAdLoaded(adInfo)
            }
            override fun onLoadFailed(adUnit: AdUnit2, error: IronSourceError) {
                ready = false
                listener.onAdLoadFailed(error(error))
            }
            override fun onAdInfoChanged(adUnit: AdUnit2, adInfo: LevelPlayAdInfo) {
                this@AdUnitStarter.adInfo = adInfo
                listener.onAdInfoChanged(adInfo)
            }
        })
    }

    // Ready for what the last load reported loaded, until it is shown or its load timeout releases it.
    fun isReady(): Boolean = ready

    fun showAd(activity: Activity) {
        // A show with no load before it asks a new unit, which has no ad to show.
        val unit = adUnit ?: newAdUnit()
        // The events of the show name the ad the unit shows.
        unit.adInfo?.let { adInfo = it }
        unit.show(activity, object : AdUnit2.DisplayListener {
            override fun onShown(adUnit: AdUnit2) {
                ready = false
                listener.onAdDisplayed(adInfo)
            }
            // With no ad loaded, the failure names the ad unit only.
            override fun onShowFailed(adUnit: AdUnit2, error: IronSourceError) = listener.onAdDisplayFailed(error(error),
                adInfo ?: LevelPlayAdInfo(adUnitData.adProperties.adId.toString(), adUnitData.adProperties.adUnitId, "", ""))
        })
    }

    // The legacy interstitial listener's events, as the SDK's interstitial dispatcher delivers them.
    private object LegacyInterstitialEvents : LevelPlayInterstitialAdListener {
        private val dispatcher get() = InterstitialEventDispatcher.getInstance()
        override fun onAdLoaded(adInfo: LevelPlayAdInfo?) = dispatcher.onAdReady3(adInfo?.toAdInfo())
        override fun onAdLoadFailed(error: LevelPlayAdError) = dispatcher.onAdLoadFailed3(error.toIronSourceError())
        override fun onAdDisplayed(adInfo: LevelPlayAdInfo?) {
            dispatcher.onAdOpened3(adInfo?.toAdInfo())
            dispatcher.onAdShowSucceeded2(adInfo?.toAdInfo())
        }
        override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo?) =
            dispatcher.onAdShowFailed3(error.toIronSourceError(), adInfo?.toAdInfo())
        override fun onAdClicked(adInfo: LevelPlayAdInfo?) = dispatcher.onAdClicked3(adInfo?.toAdInfo())
        override fun onAdClosed(adInfo: LevelPlayAdInfo?) = dispatcher.onAdClosed3(adInfo?.toAdInfo())
    }

    companion object {
        private val units = ConcurrentHashMap<LevelPlay.AdFormat, AdUnitStarter>()

        /** The legacy-API ad unit init started for the format, if any. */
        @JvmStatic fun started(adFormat: LevelPlay.AdFormat): AdUnitStarter? = units[adFormat]
    }
}
