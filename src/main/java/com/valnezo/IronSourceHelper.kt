/*
 * Puts the mediation SDK's singletons and static calls behind one object, so callers can load and
 * show interstitial, rewarded and banner ads, register listeners and check readiness without using
 * those classes directly. It also gathers diagnostic data: adapter and network SDK versions keyed
 * by a name cut out of each registry key, merged bidder tokens, debug info and mediation data. It
 * also posts analytics events. The object holds no state of its own, and each call reads from or
 * writes to the SDK managers at the time it runs. Errors while parsing keys or walking the
 * adapters go to ErrorReporter2 instead of being thrown.
 */
package com.valnezo

import android.app.Activity
import android.content.Context
import com.common.decrypt_string
import com.valnezo.mediationsdk.AdapterRegistry
import com.valnezo.mediationsdk.ISBannerSize
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.IronSourceBannerLayout
import com.valnezo.mediationsdk.SdkManager
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.model.NetworkSettings
import com.valnezo.mediationsdk.model.Placement
import com.valnezo.mediationsdk.sdk.LevelPlayBannerListener
import com.valnezo.mediationsdk.sdk.LevelPlayInterstitialListener
import com.valnezo.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener
import com.valnezo.mediationsdk.utils.IronSourceUtils
import com.unity3d.mediation.LevelPlayAdSize
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

internal object IronSourceHelper {
    // Returns the last separator-delimited part of the key; when the key contains the delimiter,
    // only the part before the first delimiter is used.
    fun extractValue(key: String): String {
        // decrypt_string decodes both markers again on every call, and their text is not visible
        // here.
        val delimiterName = decrypt_string.decrypt(intArrayOf(19343, 162))
        val separator = decrypt_string.decrypt(intArrayOf(29696, 95))
        return try {
            if (key.contains(delimiterName)) {
                // split always returns at least one element, so first() cannot throw. With
                // delimiter D and separator S, the key "xSyDz" becomes "xSy" here and then "y"
                // after the separator step.
                val beforeDelimiter = key.split(delimiterName).first()
                if (beforeDelimiter.contains(separator)) {
                    beforeDelimiter.split(separator).last()
                } else {
                    beforeDelimiter
                }
            } else {
                if (key.contains(separator)) {
                    key.split(separator).last()
                } else {
                    key
                }
            }
        } catch (e: Exception) {
            // Any exception is reported and logged, and the key is returned unchanged, so callers
            // still get a usable name.
            ErrorReporter2.getInstance().report(e)
            IronLog.INTERNAL.error(e.message)
            key
        }
    }

    fun logError(message: String) {
        IronLog.INTERNAL.error(message)
    }

    private fun buildVersionsJson(adapterVersion: String, networkSDKVersion: String): JSONObject {
        // Builds a two-field object with keys decoded from int arrays and with the two version
        // strings as its values, as given.
        return JSONObject(
            mapOf(
                decrypt_string.decrypt(intArrayOf(57669, 36, 33, 36, 53, 49, 32, 55, 19, 32, 55, 54, 44, 42, 43)) to adapterVersion,
                decrypt_string.decrypt(intArrayOf(4784, 195, 212, 219, 230, 213, 194, 195, 217, 223, 222)) to networkSDKVersion,
            )
        )
    }

    fun getConfigInt(): Int {
        return SdkManager.getInstance().configInt
    }

    fun getPlacementName(placement: Placement?): String {
        // A null placement, or a null name, gives an empty string instead of null.
        return placement?.placementName ?: ""
    }

    fun createBannerSize(description: String?, width: Int, height: Int): ISBannerSize {
        return ISBannerSize(description, width, height)
    }

    fun createBannerLayout(activity: Activity, size: ISBannerSize): IronSourceBannerLayout {
        return SdkManager.getInstance().createBanner(activity, size)
    }

    fun isInterstitialReady(): Boolean {
        return IronSource.isInterstitialReady()
    }

    fun isRewardedReady(): Boolean {
        return IronSource.isRewardedVideoAvailable()
    }

    fun showInterstitial(activity: Activity?) {
        // A non-null activity goes to the activity overload, and a null one falls back to the
        // overload with no arguments.
        activity?.let { IronSource.showInterstitial(it) } ?: IronSource.showInterstitial()
    }

    fun showRewardedVideo(activity: Activity?) {
        activity?.let { IronSource.showRewardedVideo(it) } ?: IronSource.showRewardedVideo()
    }

    fun loadInterstitial() {
        IronSource.loadInterstitial()
    }

    fun loadRewardedVideo() {
        IronSource.loadRewardedVideo()
    }

    fun startMediation() {
        SdkManager.getInstance().start()
    }

    fun getApplicationKey(context: Context): String {
        return ContextHelper.applicationKey(context)
    }

    fun getDeviceIdentifier(context: Context): String {
        // The application key is read from the context again on each call and passed along with
        // the context.
        return ContextHelper.deviceIdentifier(context, getApplicationKey(context))
    }

    fun getSdkVersionInfo(context: Context) =
        ContextHelper.sdkVersionInfo(context, getApplicationKey(context))

    fun getDebugInfo(): JSONObject {
        return DebugInfoProvider.getInstance().debugInfo
    }

    fun collectAdapterVersions(): JSONObject {
        val adaptersDetails = JSONObject()
        try {
            val wrappers = AdapterRegistry.getInstance().adapterWrappers
            for ((key, value) in wrappers) {
                // Wrappers with no adapter base are skipped, so they leave no entry in the result.
                if (value.adapterBaseInterface == null) continue
                val adapterName = extractValue(key)
                val adapterBase = value.adapterBaseInterface
                val adapterVersion = adapterBase.adapterVersion
                val networkSDKVersion = adapterBase.networkSDKVersion
                // Entries are keyed by the extracted name, so two registry keys that reduce to the
                // same name overwrite each other, and the one iterated later wins.
                adaptersDetails.putOpt(
                    adapterName,
                    buildVersionsJson(adapterVersion, networkSDKVersion),
                )
            }
        } catch (e: Exception) {
            // An exception ends the loop, but entries added before it are still returned.
            ErrorReporter2.getInstance().report(e)
        }
        return adaptersDetails
    }

    fun getBidderTokens(): ConcurrentHashMap<String, MutableList<String>> {
        val tokensMap = ConcurrentHashMap<String, MutableList<String>>()
        tokensMap.putAll(AdapterRegistry.getInstance().bidderTokens)
        // Publisher cache entries are added after the registry tokens, so where a key appears in
        // both, the cache list replaces the registry list.
        tokensMap.putAll(PublisherDataHolder.getInstance().cache)
        return tokensMap
    }

    fun getProviderInstance(networkSettings: NetworkSettings): String {
        return networkSettings.providerDefaultInstance ?: ""
    }

    fun getMediationData(isDemandOnlyMode: Boolean): JSONObject {
        return IronSourceUtils.getMediationAdditionalData(isDemandOnlyMode)
    }

    fun postEvent(event: EventType, data: JSONObject) {
        val mediationEvent = AnalyticsEvent(event, data)
        EventManager.getInstance().post(mediationEvent)
    }

    fun isBidderForAdUnit(networkSettings: NetworkSettings, adUnit: IronSource.AD_UNIT): Boolean {
        return networkSettings.isBidder(adUnit)
    }

    fun loadAd(adUnit: IronSource.AD_UNIT, loadAdConfig: TestSuiteConfig) {
        SdkManager.getInstance().loadAd(adUnit, loadAdConfig)
    }

    fun loadBanner(bannerLayout: IronSourceBannerLayout?) {
        IronSource.loadBanner(bannerLayout)
    }

    fun destroyBanner(bannerLayout: IronSourceBannerLayout?) {
        IronSource.destroyBanner(bannerLayout)
    }

    fun addBannerListener(listener: LevelPlayBannerListener?) {
        BannerListenerManager.getInstance().addListener(listener)
    }

    fun addInterstitialListener(listener: LevelPlayInterstitialListener?) {
        InterstitialListenerManager.getInstance().addListener(listener)
    }

    fun addRewardedListener(listener: LevelPlayRewardedVideoBaseListener?) {
        // Banner and interstitial listeners go through addListener on their managers, but the
        // rewarded listener goes through setPrimaryListener on RewardedVideoWrapper.
        RewardedVideoWrapper.getInstance().setPrimaryListener(listener)
    }

    fun createLevelPlayAdSize(description: String?, width: Int, height: Int): LevelPlayAdSize {
        // A null or empty description, or one equal to the first decoded name, gives a custom size
        // built from width and height. The second decoded name gives the medium-rectangle
        // constant. Any other description goes to createAdSize, and width and height are then
        // ignored.
        return when {
            description.isNullOrEmpty() ||
                description == decrypt_string.decrypt(intArrayOf(36082, 177, 167, 161, 166, 189, 191)) -> {
                LevelPlayAdSize.createCustomSize(width, height)
            }

            description == decrypt_string.decrypt(intArrayOf(6604, 158, 137, 143, 152, 141, 130, 139, 128, 137)) -> {
                LevelPlayAdSize.MEDIUM_RECTANGLE
            }

            else -> {
                LevelPlayAdSize.createAdSize(description)
            }
        }
    }
}
