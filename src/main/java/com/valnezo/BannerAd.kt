/*
 * Runs one mediated banner ad for a single container view. Each public call logs through
 * IronLog.API and passes its real work as a lambda to adTools.removeCallback, and the private
 * helpers below change the state. Loading happens once: startLoad sets hasLoadStarted, checks the
 * request with validateRequest, then builds a BannerAdController2 through createBannerAd and keeps
 * it in bannerAdController. Size and placement name can change only before loading starts, while a
 * pause or resume asked for before a controller exists is stored in shouldResumeAfterLoad and
 * applied to the new controller. Events reach the LevelPlayAdListener overrides, are posted
 * through adTools.postOnUiThread, logged, and passed to the optional
 * LevelPlayBannerAdViewListener.
 */
package com.valnezo

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.common.decrypt_string
import com.valnezo.environment.ContextProvider
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.model.Placement
import com.valnezo.sdk.mediation.R
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import java.util.UUID

/**
 * adId defaults to a fresh UUID from Ids.generateUuid, and adTools defaults to an AdSession for
 * the banner ad unit at mediation level. config supplies the optional size, placement name and bid
 * floor that seed the fields below.
 */
class BannerAd(
    adId: UUID = Ids.generateUuid(),
    adUnitId: String,
    private val bannerContainer: BannerContainer,
    private val config: LevelPlayBannerAdView.Config,
    private val adTools: AdSession = AdSession(
        IronSource.AD_UNIT.BANNER,
        ManagerState.AdLevel.MEDIATION
    )
) : LevelPlayAdListener {
    /**
     * Used only in createBannerAd, where its getConfig result is handed to BannerAd2 as
     * testSuiteLoadAdConfig.
     */
    private val adSession: TestSuiteLoader =
        SdkCore.getInstance().getAnalyticsTracker()
    /**
     * Kept as fields so the helpers, which take a BannerAd argument, can read them from that
     * instance.
     */
    private val adId: UUID = adId
    private val adUnitId: String = adUnitId

    private lateinit var placement: Placement
    /**
     * Null until a load passes validation, and null again after destroyBanner. pause and resume
     * test it to choose between acting now and storing the request in shouldResumeAfterLoad.
     */
    private var bannerAdController: BannerAdController2? = null
    /**
     * Optional. Every notify method reaches it with a safe call, so with no listener an event is
     * only logged; destroyBanner clears it.
     */
    private var bannerListener: LevelPlayBannerAdViewListener? = null

    val adUnitIdValue: String
        get() = adUnitId

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this runs before
     * adSize and placementName below. It tags session events with the banner ad unit, adId and
     * adUnitId, and copies a bid floor into the shared banner settings only when config has one.
     */
    init {
        adTools.getConfig().addEventParamsProvider(
            ErrorLogger(
                adUnit = IronSource.AD_UNIT.BANNER,
                adId = adId,
                adUnitId = adUnitId
            )
        )
        config.bidFloor?.let { bidFloor ->
            adTools.getConfig().bannerSettings().setBidFloor(bidFloor.toDouble())
        }
    }

    /**
     * Falls back to LevelPlayAdSize.BANNER when config gives no size. The private setter leaves
     * applyAdSize as the only writer, and that helper writes only before loading starts.
     */
    private var adSize: LevelPlayAdSize = config.adSize ?: LevelPlayAdSize.BANNER
        private set
    /**
     * createBannerAd resolves the placement from this name through adTools.getBannerPlacement.
     */
    private var placementName: String = config.placementName ?: decrypt_string.decrypt(intArrayOf(32246))
        private set

    /**
     * Set once by startLoad and never reset, not even by destroyBanner. A second loadAd on the
     * same instance only logs a warning, and later size or placement changes are dropped.
     */
    private var hasLoadStarted: Boolean = false
    /**
     * Null means no pending request, true a pending resume, false a pending pause. A later call
     * overwrites an earlier one, so pause then resume before load leaves true. destroyBanner sets
     * it back to null.
     */
    private var shouldResumeAfterLoad: Boolean? = null

    /**
     * The double-load check, validation and controller creation all happen in startLoad.
     * Validation failures reach the listener through onAdLoadFailed rather than as a result of
     * this call.
     */
    fun loadAd() {
        IronLog.API.info(
            decrypt_string.decrypt(
                intArrayOf(
                    53022, 82, 123, 104, 123, 114, 78, 114, 127, 103, 92, 127,
                    112, 112, 123, 108, 95, 122, 72, 119, 123, 105, 48, 114, 113, 127, 122, 95, 122, 54, 55
                )
            )
        )
        adTools.removeCallback { startLoad(this) }
    }

    /**
     * The new size is appended to the log text through its string form. applyAdSize drops it
     * without a log once hasLoadStarted is true.
     */
    fun setAdSize(adSize: LevelPlayAdSize) {
        IronLog.API.info(
            decrypt_string.decrypt(
                intArrayOf(
                    35050, 166, 143, 156, 143, 134, 186, 134,
                    139, 147, 168, 139, 132, 132, 143, 152, 171, 142, 188, 131, 143, 157, 196, 153, 143, 158, 168, 139, 132,
                    132, 143, 152, 171, 142, 185, 131, 144, 143, 194, 195, 202, 139, 142, 185, 131, 144, 143, 208, 202
                )
            ) + adSize
        )
        adTools.removeCallback { applyAdSize(this, adSize) }
    }

    /**
     * Handled by applyPlacementName, which keeps the same hasLoadStarted rule as the size.
     */
    fun setPlacementName(placementName: String) {
        IronLog.API.info(
            decrypt_string.decrypt(
                intArrayOf(
                    65445, 233, 192, 211, 192, 201, 245, 201,
                    196, 220, 231, 196, 203, 203, 192, 215, 228, 193, 243, 204, 192, 210, 139, 214, 192, 209, 245, 201, 196,
                    198, 192, 200, 192, 203, 209, 235, 196, 200, 192, 141, 140, 133, 213, 201, 196, 198, 192, 200, 192, 203,
                    209, 235, 196, 200, 192, 159, 133
                )
            ) + placementName
        )
        adTools.removeCallback { applyPlacementName(this, placementName) }
    }

    fun getAdSize(): LevelPlayAdSize = adSize

    fun getPlacementName(): String = placementName

    fun getBannerListener(): LevelPlayBannerAdViewListener? = bannerListener

    /**
     * Passing null detaches the listener. Unlike size and placement, the listener is not tied to
     * hasLoadStarted, so it can be swapped at any time until destroy clears it.
     */
    fun setBannerListener(levelPlayBannerAdViewListener: LevelPlayBannerAdViewListener?) {
        IronLog.API.info(
            decrypt_string.decrypt(
                intArrayOf(
                    63170, 142, 167, 180, 167, 174, 146, 174, 163, 187, 128, 163,
                    172, 172, 167, 176, 131, 166, 148, 171, 167, 181, 236, 177, 167, 182, 128, 163, 172, 172, 167, 176, 142,
                    171, 177, 182, 167, 172, 167, 176, 234, 235
                )
            )
        )
        adTools.removeCallback { applyListener(this, levelPlayBannerAdViewListener) }
    }

    fun pause() {
        IronLog.API.info(
            decrypt_string.decrypt(
                intArrayOf(
                    56085, 89, 112, 99, 112, 121, 69, 121, 116, 108, 87, 116, 123,
                    123, 112, 103, 84, 113, 67, 124, 112, 98, 59, 101, 116, 96, 102, 112, 84, 96, 97, 122, 71, 112, 115,
                    103, 112, 102, 125, 61, 60
                )
            )
        )
        // The controller is checked when pause is called, not when the lambda runs. With no
        // controller yet, only false is stored, and banner settings are left untouched.
        if (bannerAdController != null) {
            adTools.removeCallback { pauseInternal(this) }
        } else {
            shouldResumeAfterLoad = false
        }
    }

    fun resume() {
        IronLog.API.info(
            decrypt_string.decrypt(
                intArrayOf(
                    37338, 150, 191, 172, 191, 182, 138, 182, 187, 163, 152, 187,
                    180, 180, 191, 168, 155, 190, 140, 179, 191, 173, 244, 168, 191, 169, 175, 183, 191, 155, 175, 174, 181,
                    136, 191, 188, 168, 191, 169, 178, 242, 243
                )
            )
        )
        // Same as pause, with true stored as the pending request.
        if (bannerAdController != null) {
            adTools.removeCallback { resumeInternal(this) }
        } else {
            shouldResumeAfterLoad = true
        }
    }

    /**
     * destroyBanner logs a warning and changes nothing if loading never started or no controller
     * exists.
     */
    fun destroy() {
        IronLog.API.info(
            decrypt_string.decrypt(
                intArrayOf(
                    64382, 50, 27, 8, 27, 18, 46, 18, 31, 7, 60, 31, 16, 16, 27,
                    12, 63, 26, 40, 23, 27, 9, 80, 26, 27, 13, 10, 12, 17, 7, 60, 31, 16, 16, 27, 12, 86, 87
                )
            )
        )
        adTools.removeCallback { destroyBanner(this) }
    }

    fun getAdId(): UUID = adId

    /**
     * Called only from startLoad after validateRequest returns true. Because hasLoadStarted is
     * already set by then, the adSize and placementName read here can no longer change.
     */
    private fun createBannerAd(): BannerAdController2 {
        val activePlacement = adTools.getBannerPlacement(placementName)
        placement = activePlacement
        val localeAwareContext: Context = bannerContainer.getContext()
        // Only an Activity context is handed to ContextProvider; any other Context leaves it as it
        // was.
        if (localeAwareContext is Activity) {
            ContextProvider.getInstance().updateActivity(localeAwareContext)
        }

        val levelPlayBannerAd = BannerAd2(
            adId = adId,
            adUnitId = adUnitId,
            placement = activePlacement,
            adSize = adSize,
            testSuiteLoadAdConfig = adSession.getConfig(),
            bidFloor = config.bidFloor
        )
        // AdSession2 and BannerEventMapper join the ErrorLogger added in init as event parameter
        // providers on the same config. The mapper's size comes from BannerAd2's adSize through
        // toBannerSize, and its placement is the resolved placement's name.
        val levelplayAdInfo = AdSession2(adTools, levelPlayBannerAd)
        with(adTools.getConfig()) {
            addEventParamsProvider(levelplayAdInfo)
            val bannerSize = adTools.toBannerSize(levelPlayBannerAd.adSize)
            val adapterEventsHandler = BannerEventMapper(
                adTools = adTools,
                size = bannerSize,
                placement = activePlacement.placementName
            )
            addEventParamsProvider(adapterEventsHandler)
            // The controller gets this BannerAd as its listener, so its callbacks arrive in the
            // overrides below.
            return BannerAdController2(
                listener = this@BannerAd,
                adTools = adTools,
                bannerAdProperties = levelPlayBannerAd,
                bannerViewContainer = bannerContainer
            )
        }

    }

    /**
     * Runs three checks in order, and the first failure ends the check. For example, an empty
     * adUnitId reports 624 without looking at the enabled state. Because startLoad has already set
     * hasLoadStarted, a failure here also leaves the instance unable to load again.
     */
    private fun validateRequest(): Boolean {
        var tempMessage: String
        // Only a zero-length id fails here; an id of spaces goes on to the later checks.
        if (adUnitId.length == 0) {
            tempMessage = decrypt_string.decrypt(
                intArrayOf(
                    13109, 116, 81, 21, 64, 91, 92, 65, 21, 124, 113, 21, 70, 93, 90,
                    64, 89, 81, 21, 87, 80, 21, 70, 69, 80, 86, 92, 83, 92, 80, 81
                )
            )
            onAdLoadFailed(
                LevelPlayAdError(
                    adId.toString(), adUnitId, 624, tempMessage
                )
            )
            return false
        }

        // Code 625 is reported when adTools.isEnabled returns false.
        if (!adTools.isEnabled()) {
            tempMessage = decrypt_string.decrypt(
                intArrayOf(
                    62740, 120, 123, 117, 112, 52, 121, 97, 103, 96, 52, 118, 113, 52,
                    119, 117, 120, 120, 113, 112, 52, 117, 114, 96, 113, 102, 52, 125, 122, 125, 96, 52, 103, 97, 119,
                    119, 113, 103, 103, 52, 119, 117, 120, 120, 118, 117, 119, 127
                )
            )
            onAdLoadFailed(
                LevelPlayAdError(
                    adId.toString(),
                    adUnitId,
                    625,
                    tempMessage
                )
            )
            return false
        }

        // A null placement manager and an ad unit missing from it for the banner format both end
        // with code 626.
        val handShakeResp = SdkCore.getInstance().stateAccess().getPlacementManager()
        if (handShakeResp != null && handShakeResp.containsAdUnit(
                adUnitId, LevelPlay.AdFormat.BANNER
            )
        ) {
            return true
        }

        tempMessage = decrypt_string.decrypt(
            intArrayOf(
                5151, 86, 113, 105, 126, 115, 118, 123, 63, 126, 123, 63,
                106, 113, 118, 107, 63, 118, 123
            )
        )
        // Like the two earlier checks, this failure is reported through onAdLoadFailed.
        onAdLoadFailed(
            LevelPlayAdError(
                adId.toString(),
                adUnitId,
                626,
                tempMessage
            )
        )
        return false
    }

    /**
     * Controller load failures and validation failures share this path, so both reach the listener
     * through adTools.postOnUiThread and notifyLoadFailed.
     */
    override fun onAdLoadFailed(error: LevelPlayAdError) {
        error?.also { loadFailure ->
            adTools.postOnUiThread { notifyLoadFailed(loadFailure, this) }
        }
    }

    override fun onAdClosed(levelPlayAdInfo: LevelPlayAdInfo) {
        adTools.postOnUiThread { notifyExpanded(levelPlayAdInfo, this) }
    }

    override fun onAdInfoChanged(levelPlayAdInfo: LevelPlayAdInfo) {
        adTools.postOnUiThread { notifyLeftApplication(levelPlayAdInfo, this) }
    }

    override fun onAdReady(levelPlayAdInfo: LevelPlayAdInfo) {
        adTools.postOnUiThread { notifyClicked(levelPlayAdInfo, this) }
    }

    /**
     * isReload reaches notifyLoaded only for logging; the listener gets the same onAdLoaded for a
     * first load and for a reload.
     */
    override fun onAdReloaded(adInfo: LevelPlayAdInfo, isReload: Boolean) {
        adTools.postOnUiThread { notifyLoaded(isReload, adInfo, this) }
    }

    override fun onAdOpened(levelPlayAdInfo: LevelPlayAdInfo) {
        adTools.postOnUiThread { notifyCollapsed(levelPlayAdInfo, this) }
    }

    override fun onAdClicked(levelPlayAdInfo: LevelPlayAdInfo) {
        adTools.postOnUiThread { notifyDisplayed(levelPlayAdInfo, this) }
    }

    override fun onAdShowFailed(
        levelPlayAdInfo: LevelPlayAdInfo,
        levelPlayAdError: LevelPlayAdError?
    ) {
        // With a null error nothing is posted, so the listener hears nothing of that show failure.
        levelPlayAdError?.also { displayError ->
            adTools.postOnUiThread {
                notifyDisplayFailed(
                    levelPlayAdInfo,
                    displayError,
                    this
                )
            }
        }
    }

    companion object {
        // Reads the ad unit id and banner config from the view's XML attributes
        fun parseConfig(context: Context, attrs: AttributeSet?): Pair<String, LevelPlayBannerAdView.Config> {
            // Used when attrs is null or the adUnitId attribute is missing.
            val defaultAdUnitId = decrypt_string.decrypt(intArrayOf(19427))
            // With no attrs no TypedArray is obtained, so there is nothing to recycle.
            if (attrs == null) {
                return defaultAdUnitId to LevelPlayBannerAdView.Config.empty()
            }
            val array = context.obtainStyledAttributes(attrs, R.styleable.LevelPlayBannerAdView)
            try {
                val builder = LevelPlayBannerAdView.Config.Builder()
                // The hasValue guard keeps the -1.0f fallback from reaching the builder, so an
                // unset attribute means no bid floor at all. The float widens to a double, so 0.1f
                // becomes 0.10000000149011612.
                if (array.hasValue(R.styleable.LevelPlayBannerAdView_bidFloor)) {
                    builder.setBidFloor(array.getFloat(R.styleable.LevelPlayBannerAdView_bidFloor, -1.0f).toDouble())
                }
                // The raw attribute string goes to LevelPlayAdSize.createAdSize unchanged.
                val adSizeValue = array.getString(R.styleable.LevelPlayBannerAdView_adSize)
                if (adSizeValue != null) {
                    builder.setAdSize(LevelPlayAdSize.createAdSize(adSizeValue))
                }
                val adUnitIdValue = array.getString(R.styleable.LevelPlayBannerAdView_adUnitId)
                return (adUnitIdValue ?: defaultAdUnitId) to builder.build()
            } finally {
                // Runs even if createAdSize or build throws, so the TypedArray is always recycled;
                // it must not be read after this.
                array.recycle()
            }
        }
    }

    /**
     * Each notify method follows the same pattern: log through IronLog.CALLBACK with the event
     * data appended to the message, then call the matching listener method only if a listener is
     * set. Every call site passes this BannerAd as bannerAd.
     */
    private fun notifyLoadFailed(
        error: LevelPlayAdError,
        bannerAd: BannerAd
    ) {
        IronLog.CALLBACK.info(
            decrypt_string.decrypt(
                intArrayOf(
                    21100, 32, 9, 26, 9, 0, 60, 0, 13, 21,
                    46, 13, 2, 2, 9, 30, 45, 8, 58, 5, 9, 27, 32, 5, 31, 24, 9, 2, 9, 30, 66, 3, 2, 46, 13, 2, 2, 9, 30, 45,
                    8, 32, 3, 13, 8, 42, 13, 5, 0, 9, 8, 68, 69, 76, 9, 30, 30, 3, 30, 86, 76
                )
            ) + error
        )
        bannerAd.bannerListener?.onAdLoadFailed(error)
    }

    private fun notifyLoaded(
        isReload: Boolean,
        adInfo: LevelPlayAdInfo,
        bannerAd: BannerAd
    ) {
        // isReload appears only in this log line.
        IronLog.CALLBACK.info(
            decrypt_string.decrypt(
                intArrayOf(
                    23310, 66, 107, 120, 107, 98, 94, 98,
                    111, 119, 76, 111, 96, 96, 107, 124, 79, 106, 88, 103, 107, 121, 66, 103, 125, 122, 107, 96, 107, 124,
                    32, 97, 96, 76, 111, 96, 96, 107, 124, 79, 106, 66, 97, 111, 106, 107, 106, 38, 39, 46, 103, 125, 92,
                    107, 98, 97, 111, 106, 52, 46
                )
            ) + isReload +
                decrypt_string.decrypt(intArrayOf(39320, 184, 249, 252, 209, 246, 254, 247, 162, 184)) +
                adInfo
        )
        bannerAd.bannerListener?.onAdLoaded(adInfo)
    }

    private fun notifyClicked(levelPlayAdInfo: LevelPlayAdInfo, bannerAd: BannerAd) {
        IronLog.CALLBACK.info(
            decrypt_string.decrypt(
                intArrayOf(
                    7111, 139, 162, 177, 162, 171, 151,
                    171, 166, 190, 133, 166, 169, 169, 162, 181, 134, 163, 145, 174, 162, 176, 139, 174, 180, 179, 162, 169,
                    162, 181, 233, 168, 169, 133, 166, 169, 169, 162, 181, 134, 163, 132, 171, 174, 164, 172, 162, 163, 239,
                    238, 231, 166, 163, 142, 169, 161, 168, 253, 231
                )
            ) + levelPlayAdInfo
        )
        bannerAd.bannerListener?.onAdClicked(levelPlayAdInfo)
    }

    private fun notifyDisplayed(levelPlayAdInfo: LevelPlayAdInfo, bannerAd: BannerAd) {
        IronLog.CALLBACK.info(
            decrypt_string.decrypt(
                intArrayOf(
                    14265, 245, 220, 207, 220, 213, 233,
                    213, 216, 192, 251, 216, 215, 215, 220, 203, 248, 221, 239, 208, 220, 206, 245, 208, 202, 205, 220, 215,
                    220, 203, 151, 214, 215, 251, 216, 215, 215, 220, 203, 248, 221, 253, 208, 202, 201, 213, 216, 192, 220,
                    221, 145, 144, 153, 216, 221, 240, 215, 223, 214, 131, 153
                )
            ) + levelPlayAdInfo
        )
        bannerAd.bannerListener?.onAdDisplayed(levelPlayAdInfo)
    }

    private fun notifyDisplayFailed(
        levelPlayAdInfo: LevelPlayAdInfo,
        levelPlayAdError: LevelPlayAdError,
        bannerAd: BannerAd
    ) {
        IronLog.CALLBACK.info(
            decrypt_string.decrypt(
                intArrayOf(
                    38356, 152, 177, 162, 177, 184, 132,
                    184, 181, 173, 150, 181, 186, 186, 177, 166, 149, 176, 130, 189, 177, 163, 152, 189, 167, 160, 177, 186,
                    177, 166, 250, 187, 186, 150, 181, 186, 186, 177, 166, 149, 176, 144, 189, 167, 164, 184, 181, 173, 146,
                    181, 189, 184, 177, 176, 252, 253, 244, 181, 176, 157, 186, 178, 187, 244
                )
            ) + levelPlayAdInfo +
                decrypt_string.decrypt(intArrayOf(7652, 196, 129, 150, 150, 139, 150, 222, 196)) +
                levelPlayAdError
        )
        bannerAd.bannerListener?.onAdDisplayFailed(levelPlayAdInfo, levelPlayAdError)
    }

    private fun notifyCollapsed(
        levelPlayAdInfo: LevelPlayAdInfo,
        bannerAd: BannerAd
    ) {
        IronLog.CALLBACK.info(
            decrypt_string.decrypt(
                intArrayOf(
                    27717, 9, 32, 51, 32, 41, 21, 41, 36,
                    60, 7, 36, 43, 43, 32, 55, 4, 33, 19, 44, 32, 50, 9, 44, 54, 49, 32, 43, 32, 55, 107, 42, 43, 7, 36, 43,
                    43, 32, 55, 4, 33, 22, 38, 55, 32, 32, 43, 1, 44, 54, 40, 44, 54, 54, 32, 33, 109, 108, 101, 36, 33, 12,
                    43, 35, 42, 127, 101
                )
            ) + levelPlayAdInfo
        )
        bannerAd.bannerListener?.onAdCollapsed(levelPlayAdInfo)
    }

    private fun notifyLeftApplication(
        levelPlayAdInfo: LevelPlayAdInfo,
        bannerAd: BannerAd
    ) {
        IronLog.CALLBACK.info(
            decrypt_string.decrypt(
                intArrayOf(
                    62053, 41, 0, 19, 0, 9, 53, 9, 4, 28,
                    39, 4, 11, 11, 0, 23, 36, 1, 51, 12, 0, 18, 41, 12, 22, 17, 0, 11, 0, 23, 75, 10, 11, 39, 4, 11, 11, 0,
                    23, 36, 1, 41, 0, 3, 17, 36, 21, 21, 9, 12, 6, 4, 17, 12, 10, 11, 77, 76, 69, 4, 1, 44, 11, 3, 10, 95,
                    69
                )
            ) + levelPlayAdInfo
        )
        bannerAd.bannerListener?.onAdLeftApplication(levelPlayAdInfo)
    }

    private fun notifyExpanded(
        levelPlayAdInfo: LevelPlayAdInfo,
        bannerAd: BannerAd
    ) {
        IronLog.CALLBACK.info(
            decrypt_string.decrypt(
                intArrayOf(
                    45837, 65, 104, 123, 104, 97, 93, 97,
                    108, 116, 79, 108, 99, 99, 104, 127, 76, 105, 91, 100, 104, 122, 65, 100, 126, 121, 104, 99, 104, 127,
                    35, 98, 99, 79, 108, 99, 99, 104, 127, 76, 105, 94, 110, 127, 104, 104, 99, 93, 127, 104, 126, 104, 99,
                    121, 104, 105, 37, 36, 45, 108, 105, 68, 99, 107, 98, 55, 45
                )
            ) + levelPlayAdInfo
        )
        bannerAd.bannerListener?.onAdExpanded(levelPlayAdInfo)
    }

    /**
     * No log is written when the size is dropped, so a late setAdSize fails silently.
     */
    private fun applyAdSize(bannerAd: BannerAd, adSize: LevelPlayAdSize) {
        if (!bannerAd.hasLoadStarted) bannerAd.adSize = adSize
    }

    private fun applyPlacementName(bannerAd: BannerAd, placementName: String) {
        if (!bannerAd.hasLoadStarted) bannerAd.placementName = placementName
    }

    /**
     * Not tied to hasLoadStarted; the listener is replaced even after loading has started.
     */
    private fun applyListener(
        bannerAd: BannerAd,
        listener: LevelPlayBannerAdViewListener?
    ) {
        bannerAd.bannerListener = listener
    }


    private fun startLoad(bannerAd: BannerAd) {
        // A repeated load, including one after destroy, logs a warning formatted by adTools and
        // changes nothing.
        if (bannerAd.hasLoadStarted) {
            val message = decrypt_string.decrypt(
                intArrayOf(
                    4104, 74, 105, 102, 102, 109, 122, 40, 100, 103, 105, 108, 40, 105,
                    100, 122, 109, 105, 108, 113, 40, 107, 105, 100, 100, 109, 108
                )
            )
            IronLog.INTERNAL.warning(bannerAd.adTools.formatMessage(message))
        } else {
            // Set before validation, so a request that fails validation still counts as started.
            bannerAd.hasLoadStarted = true
            if (bannerAd.validateRequest()) {
                val newBannerAd = bannerAd.createBannerAd()
                // Apply a pause/resume requested before the banner existed
                val pendingResume = bannerAd.shouldResumeAfterLoad
                // The pending request is applied to the new controller before it is stored, and it
                // is left in place until destroyBanner clears it.
                if (pendingResume != null) {
                    if (pendingResume) {
                        newBannerAd.resumeRefresh()
                    } else {
                        newBannerAd.pauseRefresh()
                    }
                }
                newBannerAd.stopRefresh()
                // Stored only after validation passes, so a failed load leaves bannerAdController
                // null.
                bannerAd.bannerAdController = newBannerAd
            }
        }
    }

    /**
     * Banner settings get onPause even if the controller was cleared after pause checked it; the
     * safe call covers that case.
     */
    private fun pauseInternal(bannerAd: BannerAd) {
        bannerAd.adTools.getConfig().bannerSettings().onPause()
        bannerAd.bannerAdController?.pauseRefresh()
    }

    /**
     * Like pauseInternal, with onResume and resumeRefresh.
     */
    private fun resumeInternal(bannerAd: BannerAd) {
        bannerAd.adTools.getConfig().bannerSettings().onResume()
        bannerAd.bannerAdController?.resumeRefresh()
    }

    /**
     * The two guards cover two cases: loading never started, or loading started but validation
     * failed or destroy already ran. Each logs a warning and returns without changing any field.
     */
    private fun destroyBanner(bannerAd: BannerAd) {
        if (!bannerAd.hasLoadStarted) {
            val message = decrypt_string.decrypt(
                intArrayOf(
                    24824, 186, 153, 150, 150, 157, 138, 216, 150, 151, 140, 216, 148,
                    151, 153, 156, 157, 156
                )
            )
            IronLog.INTERNAL.warning(bannerAd.adTools.formatMessage(message))
            return
        }
        val currentBanner = bannerAd.bannerAdController
        if (currentBanner == null) {
            val message = decrypt_string.decrypt(
                intArrayOf(
                    37390, 76, 111, 96, 96, 107, 124, 46, 111, 98, 124, 107, 111, 106,
                    119, 46, 106, 107, 125, 122, 124, 97, 119, 107, 106
                )
            )
            IronLog.INTERNAL.warning(bannerAd.adTools.formatMessage(message))
            return
        }
        // View removal waits for a frame callback, while the fields below are cleared at once in
        // this call.
        bannerAd.adTools.postFrameCallback {
            removeBannerView(bannerAd)
        }
        currentBanner.startRefresh()
        // With these cleared, later callbacks are only logged, and pause or resume store a pending
        // request again because no controller exists.
        bannerAd.bannerAdController = null
        bannerAd.shouldResumeAfterLoad = null
        bannerAd.bannerListener = null
    }

    /**
     * Clears the container's children, then detaches the container from its parent when that
     * parent is a ViewGroup. A container with no parent only loses its children.
     */
    private fun removeBannerView(bannerAd: BannerAd) {
        val container = bannerAd.bannerContainer
        container.removeAllViews()
        (container.parent as? ViewGroup)?.removeView(container)
    }


}
