/*
 * Connects the mediation SDK's interstitial and rewarded video calls to the AwesomeAds publisher
 * SDK, and turns that SDK's per-placement events back into mediation callbacks. Init methods read
 * a placement id from config, start the AwesomeAds SDK once per process and report success at
 * once. Load methods parse placement, line item and creative ids from the server data, store the
 * mediation listener under the numeric placement id, set a new SDK listener wrapper and start the
 * load. SDK events reach the adapter's callback methods, which look up the stored listener by
 * placement id and forward the matching mediation callback. Readiness checks and show calls ask
 * the SDK directly whether a placement holds an ad, so only events need a prior load to find their
 * listener.
 */
package com.valnezo.adapters.superawesome

import android.content.Context
import com.common.decrypt_string
import com.valnezo.environment.ContextProvider
import com.valnezo.mediationsdk.AbstractAdapter
import com.valnezo.mediationsdk.IntegrationData
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.LoadWhileShowSupportState
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.logger.IronSourceError
import com.valnezo.mediationsdk.sdk.InterstitialSmashListener
import com.valnezo.mediationsdk.sdk.RewardedVideoSmashListener
import com.valnezo.mediationsdk.utils.ErrorBuilder
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import tv.superawesome.sdk.publisher.AwesomeAds
import tv.superawesome.sdk.publisher.SAInterface
import tv.superawesome.sdk.publisher.SAInterstitialAd
import tv.superawesome.sdk.publisher.SAVersion
import tv.superawesome.sdk.publisher.SAVideoAd

/**
 * Acts as the AwesomeAds adapter for both formats and implements both nested listener interfaces,
 * so each listener wrapper it creates can be given this instance to report to.
 */
class SuperAwesomeAdapter(providerName: String) :
    AbstractAdapter(providerName), SuperAwesomeInterstitialListener.InterstitialListener,
    SuperAwesomeRewardedVideoListener.RewardedVideoListener {

    /**
     * Maps a numeric placement id to the rewarded video listener passed at its latest load. A
     * second load for the same id replaces the earlier listener, and no code here removes entries.
     * A concurrent map lets loads write and callbacks read without extra locking.
     */
    private val mPlacementIdToRewardedVideoListener: ConcurrentHashMap<Int, RewardedVideoSmashListener>
    /**
     * Same role for interstitial listeners. The two maps are separate, so a rewarded and an
     * interstitial load with the same numeric id keep separate entries.
     */
    private val mPlacementIdToInterstitialListener: ConcurrentHashMap<Int, InterstitialSmashListener>

    init {
        mPlacementIdToRewardedVideoListener = ConcurrentHashMap()
        mPlacementIdToInterstitialListener = ConcurrentHashMap()
        // Marks load-while-show support as per instance; the field is inherited from
        // AbstractAdapter, not declared here.
        mLWSSupportState = LoadWhileShowSupportState.LOAD_WHILE_SHOW_BY_INSTANCE
    }

    /**
     * Builds a new wrapper around this adapter on each call; the interstitial load calls it once
     * per load.
     */
    private fun createInterstitialListener(): SuperAwesomeInterstitialListener {
        return SuperAwesomeInterstitialListener(this)
    }

    /**
     * Rewarded video counterpart of createInterstitialListener, called once per rewarded load.
     */
    private fun createRewardedVideoListener(): SuperAwesomeRewardedVideoListener {
        return SuperAwesomeRewardedVideoListener(this)
    }

    /**
     * Returns a new empty map on each call whatever config holds, so both bidding-data methods
     * report no bidding fields.
     */
    private fun getBiddingData(config: JSONObject?): Map<String, Any> {
        return HashMap()
    }

    /**
     * Starts the AwesomeAds SDK at most once per process. mDidCallInit lives in the companion
     * object, so every adapter instance shares the flag, and compareAndSet lets only the first
     * caller through, even among concurrent callers. Later calls do nothing, so the debug setting
     * in effect at the first call is the only one passed to the SDK.
     */
    private fun initSdk() {
        if (mDidCallInit.compareAndSet(false, true)) {
            IronLog.ADAPTER_API.verbose(mDidCallInit.toString())
            // Uses the application context from ContextProvider; isAdaptersDebugEnabled is
            // inherited from AbstractAdapter and passed as the SDK's second init argument.
            AwesomeAds.init(ContextProvider.getInstance().applicationContext, isAdaptersDebugEnabled)
        }
    }

    /**
     * Reports the AwesomeAds SDK's own version through adapterSDKVersion, not the adapter version
     * that getVersion returns.
     */
    override fun getCoreSDKVersion(): String {
        return adapterSDKVersion
    }

    /**
     * Ignores adData and hands config to getBiddingData, so the result is always an empty map.
     */
    override fun getInterstitialBiddingData(
        config: JSONObject?,
        adData: JSONObject?
    ): Map<String, Any> {
        return getBiddingData(config)
    }

    /**
     * Same as the interstitial variant; both formats share one empty bidding payload.
     */
    override fun getRewardedVideoBiddingData(
        config: JSONObject?,
        adData: JSONObject?
    ): Map<String, Any> {
        return getBiddingData(config)
    }

    /**
     * Returns a string built by decrypt_string.decrypt on each call; it does not read the VERSION
     * constant in the companion object.
     */
    override fun getVersion(): String {
        return decrypt_string.decrypt(intArrayOf(35471, 187, 161, 190, 161, 190, 191))
    }

    /**
     * Interstitial bidding init needs only a placement id from config; appKey and userId are not
     * read. On success it starts the SDK if needed and reports init success at once, without
     * waiting for the SDK to finish starting.
     */
    override fun initInterstitialForBidding(
        appKey: String?,
        userId: String?,
        config: JSONObject?,
        listener: InterstitialSmashListener?
    ) {
        // optString does not return null for a missing key, so the null branch below is taken only
        // when config itself is null.
        val placementId = config?.optString(decrypt_string.decrypt(intArrayOf(33833, 89, 69, 72, 74, 76, 68, 76, 71, 93, 96, 77)))
        // Without a placement id the SDK is not started, and the listener, if any, gets an
        // init-failed error instead of success.
        if (placementId == null) {
            IronLog.INTERNAL.error(decrypt_string.decrypt(intArrayOf(24293, 149, 137, 132, 134, 128, 136, 128, 139, 145, 197, 140, 150, 197, 139, 144, 137, 137)))
            if (listener != null) {
                listener.onInterstitialInitFailed(
                    ErrorBuilder.buildInitFailedError(
                        decrypt_string.decrypt(intArrayOf(24116, 121, 93, 71, 71, 93, 90, 83, 20, 68, 85, 70, 85, 89, 71, 14, 20, 68, 88, 85, 87, 81, 89, 81, 90, 64, 125, 80)),
                        decrypt_string.decrypt(intArrayOf(29951, 182, 145, 139, 154, 141, 140, 139, 150, 139, 150, 158, 147))
                    )
                )
            }
            return
        }
        IronLog.INTERNAL.verbose(decrypt_string.decrypt(intArrayOf(14856, 120, 100, 105, 107, 109, 101, 109, 102, 124, 65, 108, 40, 37, 40)) + placementId)
        // Runs only after the id check passes; if any earlier init of either format already
        // started the SDK, this call does nothing.
        initSdk()
        // Success is reported as soon as initSdk returns; no SDK callback is awaited.
        listener?.onInterstitialInitSuccess()
    }

    /**
     * Rewarded video init follows the interstitial init: it reads one placement id from config,
     * starts the SDK once, then reports success at once. appKey and userId are not read.
     */
    override fun initRewardedVideoWithCallback(
        appKey: String?,
        userId: String?,
        config: JSONObject?,
        listener: RewardedVideoSmashListener?
    ) {
        val placementId = config?.optString(decrypt_string.decrypt(intArrayOf(6666, 122, 102, 107, 105, 111, 103, 111, 100, 126, 67, 110)))
        // The same null rule holds as for interstitials: only a null config lands here, and the
        // listener gets an init-failed error.
        if (placementId == null) {
            IronLog.INTERNAL.error(decrypt_string.decrypt(intArrayOf(51691, 155, 135, 138, 136, 142, 134, 142, 133, 159, 203, 130, 152, 203, 133, 158, 135, 135)))
            if (listener != null) {
                listener.onRewardedVideoInitFailed(
                    ErrorBuilder.buildInitFailedError(
                        decrypt_string.decrypt(intArrayOf(41807, 2, 38, 60, 60, 38, 33, 40, 111, 63, 46, 61, 46, 34, 60, 117, 111, 63, 35, 46, 44, 42, 34, 42, 33, 59, 6, 43)),
                        decrypt_string.decrypt(intArrayOf(56787, 129, 182, 164, 178, 161, 183, 182, 183, 243, 133, 186, 183, 182, 188))
                    )
                )
            }
            return
        }
        IronLog.ADAPTER_API.verbose(decrypt_string.decrypt(intArrayOf(3174, 22, 10, 7, 5, 3, 11, 3, 8, 18, 47, 2, 70, 75, 70)) + placementId)
        initSdk()
        listener?.onRewardedVideoInitSuccess()
    }

    /**
     * Asks the SDK directly rather than the listener map, so the answer reflects SDK state even
     * for placements this instance never loaded. Integer.parseInt turns "123" into 123 and throws
     * NumberFormatException for a value such as "abc".
     */
    override fun isInterstitialReady(config: JSONObject?): Boolean {
        val placementId = config?.optString(decrypt_string.decrypt(intArrayOf(46995, 227, 255, 242, 240, 246, 254, 246, 253, 231, 218, 247)))
        // && short-circuits, so a null config yields false without parsing.
        val hasAd = placementId != null && SAInterstitialAd.hasAdAvailable(Integer.parseInt(placementId))
        return hasAd
    }

    /**
     * Rewarded video counterpart that queries SAVideoAd, with the same parsing rules.
     */
    override fun isRewardedVideoAvailable(config: JSONObject?): Boolean {
        val placementId = config?.optString(decrypt_string.decrypt(intArrayOf(10697, 185, 165, 168, 170, 172, 164, 172, 167, 189, 128, 173)))
        val hasAd = placementId != null && SAVideoAd.hasAdAvailable(Integer.parseInt(placementId))
        return hasAd
    }

    /**
     * Returns false for every ad unit.
     */
    override fun isUsingActivityBeforeImpression(adUnit: IronSource.AD_UNIT): Boolean {
        return false
    }

    /**
     * Interstitial bidding load reads its ids from serverData rather than config. It checks them
     * in the order placement, line item, creative, stores the listener, sets a new SDK listener
     * and starts the load. The callback methods below can reach the mediation listener only
     * through the entry stored here.
     */
    override fun loadInterstitialForBidding(
        config: JSONObject?,
        adData: JSONObject?,
        serverData: String?,
        listener: InterstitialSmashListener?
    ) {
        // serverData must be JSON object text; JSONObject throws JSONException on malformed input,
        // and a null serverData leaves all three ids null.
        val serverParameter = serverData?.let { JSONObject(it) }
        // getString throws JSONException when a key is absent, so the ids below are null only when
        // serverData was null; the checks then report the placement id first.
        val placementId = serverParameter?.getString(decrypt_string.decrypt(intArrayOf(3584, 112, 108, 97, 99, 101, 109, 101, 110, 116, 73, 100)))
        val lineItemId = serverParameter?.getString(decrypt_string.decrypt(intArrayOf(47702, 58, 63, 56, 51, 31, 34, 51, 59, 31, 50)))
        val creativeId = serverParameter?.getString(decrypt_string.decrypt(intArrayOf(45029, 134, 151, 128, 132, 145, 140, 147, 128, 172, 129)))
        // The checks run in a fixed order and return at the first failure, so each call reports at
        // most one error.
        if (placementId == null) {
            IronLog.INTERNAL.error(decrypt_string.decrypt(intArrayOf(52768, 80, 76, 65, 67, 69, 77, 69, 78, 84, 105, 68, 0, 73, 83, 0, 78, 85, 76, 76)))
            listener?.onInterstitialAdLoadFailed(
                ErrorBuilder.buildLoadFailedError(
                    decrypt_string.decrypt(intArrayOf(12896, 46, 21, 12, 12, 64, 16, 12, 1, 3, 5, 13, 5, 14, 20, 41, 4))
                )
            )
            return
        }
        if (lineItemId == null) {
            IronLog.INTERNAL.error(decrypt_string.decrypt(intArrayOf(12607, 83, 86, 81, 90, 118, 75, 90, 82, 118, 91, 31, 86, 76, 31, 81, 74, 83, 83)))
            listener?.onInterstitialAdLoadFailed(
                ErrorBuilder.buildLoadFailedError(
                    decrypt_string.decrypt(intArrayOf(29740, 98, 89, 64, 64, 12, 64, 69, 66, 73, 101, 88, 73, 65, 101, 72))
                )
            )
            return
        }
        if (creativeId == null) {
            IronLog.INTERNAL.error(decrypt_string.decrypt(intArrayOf(18443, 104, 121, 110, 106, 127, 98, 125, 110, 66, 111, 43, 98, 120, 43, 101, 126, 103, 103)))
            listener?.onInterstitialAdLoadFailed(
                ErrorBuilder.buildLoadFailedError(
                    decrypt_string.decrypt(intArrayOf(6000, 62, 5, 28, 28, 80, 19, 2, 21, 17, 4, 25, 6, 21, 57, 20))
                )
            )
            return
        }
        IronLog.ADAPTER_API.verbose(
            decrypt_string.decrypt(intArrayOf(14697, 25, 5, 8, 10, 12, 4, 12, 7, 29, 73, 84, 73)) + placementId +
            decrypt_string.decrypt(intArrayOf(51784, 104, 36, 33, 38, 45, 1, 60, 45, 37, 1, 44, 104, 117, 104)) + lineItemId +
            decrypt_string.decrypt(intArrayOf(37185, 97, 34, 51, 36, 32, 53, 40, 55, 36, 8, 37, 97, 124, 97)) + creativeId
        )
        // A null listener is not stored, since ConcurrentHashMap rejects null values; any earlier
        // listener for this placement then stays in place.
        if (listener != null) {
            // The id string "123" is stored under the Int 123, which must equal the id the SDK
            // later passes to the callbacks.
            mPlacementIdToInterstitialListener.put(Integer.parseInt(placementId), listener)
        }
        // setListener is called on the SDK class rather than on an ad object, so it sets one
        // listener for all interstitial placements; each load replaces it with a new wrapper
        // around this adapter.
        SAInterstitialAd.setListener(createInterstitialListener() as SAInterface?)
        // Each id is parsed again here; a non-numeric value throws NumberFormatException after the
        // listener has already been stored.
        SAInterstitialAd.load(
            Integer.parseInt(placementId),
            Integer.parseInt(lineItemId),
            Integer.parseInt(creativeId),
            ContextProvider.getInstance().applicationContext
        )
    }

    /**
     * Rewarded video bidding load uses the same parsing, check order and listener handling as
     * loadInterstitialForBidding. Each validation failure sends availability false before the load
     * error.
     */
    override fun loadRewardedVideoForBidding(
        config: JSONObject?,
        adData: JSONObject?,
        serverData: String?,
        listener: RewardedVideoSmashListener?
    ) {
        val serverParameter = serverData?.let { JSONObject(it) }
        val placementId = serverParameter?.getString(decrypt_string.decrypt(intArrayOf(13846, 102, 122, 119, 117, 115, 123, 115, 120, 98, 95, 114)))
        val lineItemId = serverParameter?.getString(decrypt_string.decrypt(intArrayOf(47430, 42, 47, 40, 35, 15, 50, 35, 43, 15, 34)))
        val creativeId = serverParameter?.getString(decrypt_string.decrypt(intArrayOf(32440, 219, 202, 221, 217, 204, 209, 206, 221, 241, 220)))
        if (placementId == null) {
            IronLog.INTERNAL.error(decrypt_string.decrypt(intArrayOf(22080, 48, 44, 33, 35, 37, 45, 37, 46, 52, 9, 36, 96, 41, 51, 96, 46, 53, 44, 44)))
            // Availability false comes before the error, the same order the SDK failure callbacks
            // use for rewarded video.
            listener?.onRewardedVideoAvailabilityChanged(false)
            listener?.onRewardedVideoLoadFailed(
                ErrorBuilder.buildLoadFailedError(
                    decrypt_string.decrypt(intArrayOf(31206, 168, 147, 138, 138, 198, 150, 138, 135, 133, 131, 139, 131, 136, 146, 175, 130))
                )
            )
            return
        }
        if (lineItemId == null) {
            IronLog.INTERNAL.error(decrypt_string.decrypt(intArrayOf(47999, 19, 22, 17, 26, 54, 11, 26, 18, 54, 27, 95, 22, 12, 95, 17, 10, 19, 19)))
            listener?.onRewardedVideoAvailabilityChanged(false)
            listener?.onRewardedVideoLoadFailed(
                ErrorBuilder.buildLoadFailedError(
                    decrypt_string.decrypt(intArrayOf(4432, 30, 37, 60, 60, 112, 60, 57, 62, 53, 25, 36, 53, 61, 25, 52))
                )
            )
            return
        }
        if (creativeId == null) {
            IronLog.INTERNAL.error(decrypt_string.decrypt(intArrayOf(9220, 103, 118, 97, 101, 112, 109, 114, 97, 77, 96, 36, 109, 119, 36, 106, 113, 104, 104)))
            listener?.onRewardedVideoAvailabilityChanged(false)
            listener?.onRewardedVideoLoadFailed(
                ErrorBuilder.buildLoadFailedError(
                    decrypt_string.decrypt(intArrayOf(10008, 86, 109, 116, 116, 56, 123, 106, 125, 121, 108, 113, 110, 125, 81, 124))
                )
            )
            return
        }
        IronLog.ADAPTER_API.verbose(
            decrypt_string.decrypt(intArrayOf(48592, 160, 188, 177, 179, 181, 189, 181, 190, 164, 240, 237, 240)) + placementId +
            decrypt_string.decrypt(intArrayOf(24752, 144, 220, 217, 222, 213, 249, 196, 213, 221, 249, 212, 144, 141, 144)) + lineItemId +
            decrypt_string.decrypt(intArrayOf(64474, 250, 185, 168, 191, 187, 174, 179, 172, 191, 147, 190, 250, 231, 250)) + creativeId
        )
        if (listener != null) {
            // Stored under the parsed Int id, matching the key the rewarded callbacks look up.
            mPlacementIdToRewardedVideoListener.put(Integer.parseInt(placementId), listener)
        }
        // Called on the SDK class, so one rewarded listener covers every placement; each load
        // replaces it with a new wrapper.
        SAVideoAd.setListener(createRewardedVideoListener() as SAInterface?)
        SAVideoAd.load(
            Integer.parseInt(placementId),
            Integer.parseInt(lineItemId),
            Integer.parseInt(creativeId),
            ContextProvider.getInstance().applicationContext
        )
    }

    /**
     * Treats an ad the SDK already holds as a load success and reports ready. Here and in every
     * callback below, an id with no stored listener produces no callback at all.
     */
    override fun onInterstitialAdAlreadyLoaded(placementId: Int) {
        if (mPlacementIdToInterstitialListener.containsKey(placementId)) {
            mPlacementIdToInterstitialListener[placementId]?.onInterstitialAdReady()
        }
    }

    override fun onInterstitialAdClicked(placementId: Int) {
        if (mPlacementIdToInterstitialListener.containsKey(placementId)) {
            mPlacementIdToInterstitialListener[placementId]?.onInterstitialAdClicked()
        }
    }

    override fun onInterstitialAdClosed(placementId: Int) {
        if (mPlacementIdToInterstitialListener.containsKey(placementId)) {
            mPlacementIdToInterstitialListener[placementId]?.onInterstitialAdClosed()
        }
    }

    /**
     * One SDK shown event produces two mediation callbacks: opened first, then show succeeded.
     */
    override fun onInterstitialAdShown(placementId: Int) {
        if (mPlacementIdToInterstitialListener.containsKey(placementId)) {
            mPlacementIdToInterstitialListener[placementId]?.onInterstitialAdOpened()
            mPlacementIdToInterstitialListener[placementId]?.onInterstitialAdShowSucceeded()
        }
    }

    /**
     * Load failure and no fill use different fixed error codes and messages, since the SDK passes
     * no error detail for either.
     */
    override fun onInterstitialLoadFailed(placementId: Int) {
        if (mPlacementIdToInterstitialListener.containsKey(placementId)) {
            mPlacementIdToInterstitialListener[placementId]?.onInterstitialAdLoadFailed(
                IronSourceError(
                    510,
                    decrypt_string.decrypt(intArrayOf(55019, 167, 132, 138, 143, 203, 173, 138, 130, 135, 142, 143))
                )
            )
        }
    }

    override fun onInterstitialLoadSuccess(placementId: Int) {
        if (mPlacementIdToInterstitialListener.containsKey(placementId)) {
            mPlacementIdToInterstitialListener[placementId]?.onInterstitialAdReady()
        }
    }

    override fun onInterstitialNoFill(placementId: Int) {
        if (mPlacementIdToInterstitialListener.containsKey(placementId)) {
            mPlacementIdToInterstitialListener[placementId]?.onInterstitialAdLoadFailed(
                IronSourceError(
                    1158,
                    decrypt_string.decrypt(intArrayOf(7937, 79, 110, 33, 71, 104, 109, 109))
                )
            )
        }
    }

    /**
     * Forwards the SDK's errorMsg text as the show-failed message.
     */
    override fun onInterstitialShowFailed(placementId: Int, errorMsg: String) {
        if (mPlacementIdToInterstitialListener.containsKey(placementId)) {
            mPlacementIdToInterstitialListener[placementId]?.onInterstitialAdShowFailed(
                ErrorBuilder.buildShowFailedError(
                    decrypt_string.decrypt(intArrayOf(9687, 158, 185, 163, 178, 165, 164, 163, 190, 163, 190, 182, 187)),
                    errorMsg
                )
            )
        }
    }

    /**
     * Rewarded counterpart of onInterstitialAdAlreadyLoaded: it marks the placement available.
     */
    override fun onRewardedVideoAdAlreadyLoaded(placementId: Int) {
        if (mPlacementIdToRewardedVideoListener.containsKey(placementId)) {
            mPlacementIdToRewardedVideoListener[placementId]?.onRewardedVideoAvailabilityChanged(true)
        }
    }

    override fun onRewardedVideoAdClicked(placementId: Int) {
        if (mPlacementIdToRewardedVideoListener.containsKey(placementId)) {
            mPlacementIdToRewardedVideoListener[placementId]?.onRewardedVideoAdClicked()
        }
    }

    override fun onRewardedVideoAdClosed(placementId: Int) {
        if (mPlacementIdToRewardedVideoListener.containsKey(placementId)) {
            mPlacementIdToRewardedVideoListener[placementId]?.onRewardedVideoAdClosed()
        }
    }

    /**
     * The reward is granted on the ended event: onRewardedVideoAdRewarded follows
     * onRewardedVideoAdEnded at once, with no separate reward event from the SDK.
     */
    override fun onRewardedVideoAdEnded(placementId: Int) {
        if (mPlacementIdToRewardedVideoListener.containsKey(placementId)) {
            mPlacementIdToRewardedVideoListener[placementId]?.onRewardedVideoAdEnded()
            mPlacementIdToRewardedVideoListener[placementId]?.onRewardedVideoAdRewarded()
        }
    }

    /**
     * Only opened is sent here; unlike interstitials, there is no show-succeeded call.
     */
    override fun onRewardedVideoAdShown(placementId: Int) {
        if (mPlacementIdToRewardedVideoListener.containsKey(placementId)) {
            mPlacementIdToRewardedVideoListener[placementId]?.onRewardedVideoAdOpened()
        }
    }

    /**
     * Sends availability false before the load failure, the same order as the validation failures
     * in loadRewardedVideoForBidding.
     */
    override fun onRewardedVideoLoadFailed(placementId: Int) {
        if (mPlacementIdToRewardedVideoListener.containsKey(placementId)) {
            mPlacementIdToRewardedVideoListener[placementId]?.onRewardedVideoAvailabilityChanged(
                false
            )
            mPlacementIdToRewardedVideoListener[placementId]?.onRewardedVideoLoadFailed(
                IronSourceError(
                    510,
                    decrypt_string.decrypt(intArrayOf(61243, 119, 84, 90, 95, 27, 125, 90, 82, 87, 94, 95))
                )
            )
        }
    }

    /**
     * A rewarded load success shows up only as availability true; no separate load-success
     * callback is sent.
     */
    override fun onRewardedVideoLoadSuccess(placementId: Int) {
        if (mPlacementIdToRewardedVideoListener.containsKey(placementId)) {
            mPlacementIdToRewardedVideoListener[placementId]?.onRewardedVideoAvailabilityChanged(
                true
            )
        }
    }

    /**
     * Rewarded no fill uses a different error code from interstitial no fill, and sends
     * availability false first.
     */
    override fun onRewardedVideoNoFill(placementId: Int) {
        if (mPlacementIdToRewardedVideoListener.containsKey(placementId)) {
            mPlacementIdToRewardedVideoListener[placementId]?.onRewardedVideoAvailabilityChanged(
                false
            )
            mPlacementIdToRewardedVideoListener[placementId]?.onRewardedVideoLoadFailed(
                IronSourceError(
                    1058,
                    decrypt_string.decrypt(intArrayOf(17568, 238, 207, 128, 230, 201, 204, 204))
                )
            )
        }
    }

    /**
     * Unlike onInterstitialShowFailed, errorMsg is not passed on; both message arguments are fixed
     * strings.
     */
    override fun onRewardedVideoShowFailed(placementId: Int, errorMsg: String) {
        if (mPlacementIdToRewardedVideoListener.containsKey(placementId)) {
            mPlacementIdToRewardedVideoListener[placementId]?.onRewardedVideoAdShowFailed(
                ErrorBuilder.buildShowFailedError(
                    decrypt_string.decrypt(intArrayOf(4740, 214, 225, 243, 229, 246, 224, 225, 224, 164, 210, 237, 224, 225, 235)),
                    decrypt_string.decrypt(intArrayOf(46275, 176, 171, 172, 180, 227, 227, 165, 162, 170, 175, 166, 167))
                )
            )
        }
    }

    /**
     * Plays the interstitial in the current active activity only if the SDK reports an ad for the
     * placement; otherwise the listener gets a no-ads-to-show error. With a null config nothing
     * plays and no callback is sent.
     */
    override fun showInterstitial(config: JSONObject?, listener: InterstitialSmashListener?) {
        val placementId = config?.optString(decrypt_string.decrypt(intArrayOf(37924, 84, 72, 69, 71, 65, 73, 65, 74, 80, 109, 64)))
        IronLog.ADAPTER_API.verbose(decrypt_string.decrypt(intArrayOf(29826, 242, 238, 227, 225, 231, 239, 231, 236, 246, 162, 191, 162)) + placementId)
        if (placementId != null) {
            // Availability is checked again at show time, so a placement whose ad is no longer
            // held gets a failure callback rather than a play call.
            if (SAInterstitialAd.hasAdAvailable(Integer.parseInt(placementId))) {
                SAInterstitialAd.play(
                    Integer.parseInt(placementId),
                    ContextProvider.getInstance().getCurrentActiveActivity()
                )
            } else if (listener != null) {
                listener.onInterstitialAdShowFailed(
                    ErrorBuilder.buildNoAdsToShowError(
                        decrypt_string.decrypt(intArrayOf(33481, 128, 167, 189, 172, 187, 186, 189, 160, 189, 160, 168, 165))
                    )
                )
            }
        }
    }

    /**
     * Rewarded video show follows the same rules as showInterstitial, using SAVideoAd.
     */
    override fun showRewardedVideo(config: JSONObject?, listener: RewardedVideoSmashListener?) {
        val placementId = config?.optString(decrypt_string.decrypt(intArrayOf(50452, 100, 120, 117, 119, 113, 121, 113, 122, 96, 93, 112)))
        IronLog.ADAPTER_API.verbose(decrypt_string.decrypt(intArrayOf(43, 91, 71, 74, 72, 78, 70, 78, 69, 95, 11, 22, 11)) + placementId)
        if (placementId != null) {
            if (SAVideoAd.hasAdAvailable(Integer.parseInt(placementId))) {
                SAVideoAd.play(
                    Integer.parseInt(placementId),
                    ContextProvider.getInstance().getCurrentActiveActivity()
                )
            } else if (listener != null) {
                listener.onRewardedVideoAdShowFailed(
                    ErrorBuilder.buildNoAdsToShowError(
                        decrypt_string.decrypt(intArrayOf(28920, 170, 157, 143, 153, 138, 156, 157, 156, 216, 174, 145, 156, 157, 151))
                    )
                )
            }
        }
    }

    /**
     * Holds state shared by the whole process and the static entry points; mDidCallInit here is
     * what limits SDK init to once across all instances.
     */
    companion object {
        private const val VERSION = "4.1.10"
        private val GitHash = decrypt_string.decrypt(intArrayOf(5564, 222, 136, 133, 133, 132, 222, 139))

        private const val PLACEMENT_ID = "placementId"
        private const val LINE_ITEM_ID = "lineItemId"
        private const val CREATIVE_ID = "creativeId"

        private const val NO_FILL_MSG = "No Fill"
        private const val LOAD_FAILED_MSG = "Load Failed"

        /**
         * Starts false and is set to true by the first initSdk call; nothing here resets it, so
         * the SDK is never initialized twice through this class.
         */
        private val mDidCallInit = AtomicBoolean(false)

        /**
         * Read from SAVersion on each access; the value is not cached.
         */
        @JvmStatic
        val adapterSDKVersion: String
            get() = SAVersion.getSDKVersionNumber()

        /**
         * Creates a new adapter on each call; instances share only the companion state.
         */
        @JvmStatic
        fun startAdapter(providerName: String): SuperAwesomeAdapter {
            return SuperAwesomeAdapter(providerName)
        }

        /**
         * Builds integration data from two fixed strings; context is not read.
         */
        @JvmStatic
        fun getIntegrationData(context: Context?): IntegrationData {
            return IntegrationData(decrypt_string.decrypt(intArrayOf(33745, 130, 164, 161, 180, 163, 144, 166, 180, 162, 190, 188, 180)), decrypt_string.decrypt(intArrayOf(4619, 63, 37, 58, 37, 58, 59)))
        }
    }
}
