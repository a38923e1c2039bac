/*
 * Drives LevelPlay initialization and forwards a few setters to SdkManager. doInit logs the
 * request, starts a StopWatch, converts legacy ad formats and hands an InitRequest to
 * SdkInitializer2 together with an InitConfigCallbackAlt. That callback posts back to the shared
 * initExecutor, where performInit applies the returned config (capping, settings, rewards) and
 * starts the non-legacy ad units. After an optional delay, startInit reports timing and notifies
 * the listener on the UI thread. On a config error, scheduleFailure reports the error with the
 * elapsed time and delivers onInitFailed on the UI thread.
 */
package com.valnezo

import android.content.Context
import com.common.decrypt_string
import com.valnezo.environment.thread.IronSourceThreadManager
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.IronSourceSegment
import com.valnezo.mediationsdk.SdkManager
import com.valnezo.mediationsdk.logger.IronLog
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.mediation.segment.LevelPlaySegment

object LevelPlayInitializer {

    /**
     * Single dispatcher shared by every init step: it receives the config results, does the
     * delayed scheduling and UI-thread posting, sends the timing reports, runs the integration
     * check and converts the legacy formats.
     */
    private val initExecutor = AdDispatcher()

    private const val debug = false

    /**
     * Exposed internally so that InitConfigCallbackAlt can post config results onto this same
     * executor.
     */
    internal fun getExecutor(): AdDispatcher = initExecutor

    /**
     * Copies each LevelPlaySegment field onto a new IronSourceSegment, then adds every custom pair
     * in the order that customs yields them; setSegment passes the result to SdkManager.
     */
    private fun convertSegment(segment: LevelPlaySegment): IronSourceSegment {
        return IronSourceSegment().apply {
            setLevel(segment.level)
            setIAPTotal(segment.iapTotal)
            setIsPaying(segment.isPaying)
            setUserCreationDate(segment.userCreationDate)
            setSegmentName(segment.segmentName)

            // Each entry is a pair whose first element is used as the key and whose second element
            // is used as the value.
            segment.customs.forEach { entry ->
                setCustom(entry.first, entry.second)
            }
        }
    }

    // Runs the block right away when delaying is disabled or no delay is set, otherwise schedules it.
    private fun runDelayed(
        delay: Long,
        block: () -> Unit
    ) {
        val debug = ServiceProvider.getConfigs().getInitSettings().isDelayDisabled()
        // For example, a delay of 0 or -5 runs the block synchronously on the caller's thread,
        // while 1500 hands it to initExecutor.runDelayed with that same value.
        if (debug || delay <= 0L) {
            block()
        } else {
            initExecutor.runDelayed(block, delay)
        }
    }

    /**
     * Final success step, run after the post-init delay: it marks init finished on the init
     * tracker, reports the total elapsed time, the response origin and the applied delay, then
     * posts the listener callback to the UI thread.
     */
    private fun startInit(
        levelPlayConfig: PlacementManager,
        initDuration: StopWatch,
        delayTimeAfterInitProcessInMS: Long,
        initializationListener: LevelPlayInitListener?
    ) {
        ServiceProvider.getControllers().getInitTracker().onInitFinished()

        // Elapsed time is measured from the StopWatch created in doInit, so it covers the config
        // fetch, the config application and any post-init delay.
        val totalElapsed = StopWatch.elapsedMillis(initDuration)
        initExecutor.reportAdResponse(totalElapsed, levelPlayConfig.getResponseOrigin(), delayTimeAfterInitProcessInMS)
        // The listener callback is posted to the UI thread, so the application receives
        // onInitSuccess there rather than on the executor.
        initExecutor.postOnUiThread {
            reportInitSuccess(initializationListener, levelPlayConfig)
        }
    }

    /**
     * Logs the error, then converts the internal InitError into a LevelPlayInitError with the same
     * code and message; with a null listener only the log entry is written.
     */
    private fun reportInitFailure(error: InitError, listener: LevelPlayInitListener?) {
        IronLog.CALLBACK.info(
            decrypt_string.decrypt(
                intArrayOf(
                    9954,
                    174,
                    135,
                    148,
                    135,
                    142,
                    178,
                    142,
                    131,
                    155,
                    171,
                    140,
                    139,
                    150,
                    174,
                    139,
                    145,
                    150,
                    135,
                    140,
                    135,
                    144,
                    204,
                    174,
                    135,
                    148,
                    135,
                    142,
                    178,
                    142,
                    131,
                    155,
                    171,
                    140,
                    139,
                    150,
                    167,
                    144,
                    144,
                    141,
                    144,
                    202,
                    203,
                    194,
                    135,
                    144,
                    144,
                    141,
                    144,
                    216,
                    194
                )
            ) + error
        )
        listener?.onInitFailed(LevelPlayInitError(error.errorCode, error.errorMessage))
    }

    /**
     * The LevelPlayConfiguration given to the listener is built from nothing but the ad-quality
     * flag of the applied config.
     */
    private fun reportInitSuccess(
        listener: LevelPlayInitListener?,
        levelPlayConfig: PlacementManager
    ) {
        IronLog.CALLBACK.info(
            decrypt_string.decrypt(
                intArrayOf(
                    19671,
                    155,
                    178,
                    161,
                    178,
                    187,
                    135,
                    187,
                    182,
                    174,
                    158,
                    185,
                    190,
                    163,
                    155,
                    190,
                    164,
                    163,
                    178,
                    185,
                    178,
                    165,
                    249,
                    184,
                    185,
                    158,
                    185,
                    190,
                    163,
                    132,
                    162,
                    180,
                    180,
                    178,
                    164,
                    164,
                    255,
                    254
                )
            )
        )
        listener?.onInitSuccess(LevelPlayConfiguration(levelPlayConfig.isAdQualityEnabled()))
    }

    /**
     * Error path reached from InitConfigCallbackAlt.onConfigError on the executor: the error and
     * elapsed time are reported first, then the listener is notified on the UI thread. Unlike
     * startInit, no delay is applied and the init tracker is not told that init finished.
     */
    internal fun scheduleFailure(
        listener: LevelPlayInitListener?,
        initDuration: StopWatch,
        error: InitError
    ) {
        val totalElapsed = StopWatch.elapsedMillis(initDuration)
        initExecutor.reportError(error, totalElapsed)
        initExecutor.postOnUiThread {
            reportInitFailure(error, listener)
        }
    }

    /**
     * Creates and starts at most one unit each for rewarded, interstitial and banner, and only for
     * formats that are absent from the request's legacy list and configured in the init response.
     * For example, legacyAdFormats = [BANNER] with rewarded and interstitial configs present
     * starts two units, as does an empty legacy list with no banner config.
     */
    private fun startAdUnits(
        initRequest: LevelPlayInitRequest,
        levelPlayConfig: PlacementManager
    ) {
        val rewardedFormat = LevelPlay.AdFormat.REWARDED
        // Rewarded and interstitial are checked against the per-format config map; a missing entry
        // skips that unit without any log or error.
        if (shouldStartAdUnit(initRequest, rewardedFormat) &&
            levelPlayConfig.initResponse.adUnitConfig.adFormatConfigs[rewardedFormat] != null
        ) {
            val rewardedType = IronSource.AD_UNIT.REWARDED_VIDEO
            // Each unit gets a fresh id from IdProvider and shares the same PlacementManager that
            // was built in performInit.
            val rewardedInstance = RewardedVideoAdUnit.create(
                AdBase(rewardedType, IdProvider.newId(), decrypt_string.decrypt(intArrayOf(64597))),
                levelPlayConfig,
                true
            )
            val rewardedIdentifier = levelPlayConfig.getAdUnitPlacements(rewardedFormat)
            // Every unit started here uses the MEDIATION level, both for its AdSession and for its
            // AdTools.
            val rewardedLevel = ManagerState.AdLevel.MEDIATION
            AdUnitStarter(
                AdTools(AdSession(rewardedType, rewardedLevel), rewardedInstance, rewardedLevel),
                rewardedFormat,
                rewardedIdentifier,
                rewardedInstance
            ).start()
        }

        val interstitialFormat = LevelPlay.AdFormat.INTERSTITIAL
        if (shouldStartAdUnit(initRequest, interstitialFormat) &&
            levelPlayConfig.initResponse.adUnitConfig.adFormatConfigs[interstitialFormat] != null
        ) {
            val interstitialType = IronSource.AD_UNIT.INTERSTITIAL
            val interstitialInstance = InterstitialAdUnit.create(
                AdBase(interstitialType, IdProvider.newId(), decrypt_string.decrypt(intArrayOf(17431))),
                levelPlayConfig,
                true
            )
            val interstitialIdentifier = levelPlayConfig.getAdUnitPlacements(interstitialFormat)
            val interstitialLevel = ManagerState.AdLevel.MEDIATION
            AdUnitStarter(
                AdTools(AdSession(interstitialType, interstitialLevel), interstitialInstance, interstitialLevel),
                interstitialFormat,
                interstitialIdentifier,
                interstitialInstance
            ).start()
        }

        val format = LevelPlay.AdFormat.BANNER
        val isBannerLegacyEnabled = shouldStartAdUnit(initRequest, format)
        // Banner is gated on the separate bannerConfig field rather than on the per-format map
        // used above.
        if (isBannerLegacyEnabled && levelPlayConfig.initResponse.adUnitConfig.bannerConfig != null) {
            val bannerInstance = BannerAdUnit2.create(BannerAd2(), levelPlayConfig, true)

            val identifier = levelPlayConfig.getAdUnitPlacements(format)
            val type = IronSource.AD_UNIT.BANNER

            val level = ManagerState.AdLevel.MEDIATION
            val session = AdSession(type, level)
            val toTools = AdTools(session, bannerInstance, level)
            AdUnitStarter(toTools, format, identifier, bannerInstance).start()
        }
    }

    /**
     * Runs on the executor once the config is loaded, and its steps run in order. It builds the
     * PlacementManager, validates integration when banners are enabled, and applies capping,
     * settings and rewards to their controllers. It then starts the ad units and schedules
     * startInit, so the units are started before success can be reported.
     */
    internal fun performInit(
        initRequest: LevelPlayInitRequest,
        sdkConfig: SdkInitResponse,
        context: Context,
        initDuration: StopWatch,
        initializationListener: LevelPlayInitListener?
    ) {
        val adWaterfall = ServiceProvider.getControllers().getInitTracker()

        val levelPlayConfig = PlacementManager(sdkConfig)

        if (levelPlayConfig.isBannerEnabled()) {
            initExecutor.validateIntegration(context)
        }

        val placementController = ServiceProvider.getControllers().getPlacementController()
        // Capping, settings and rewards are all applied to their controllers before startAdUnits
        // runs.
        levelPlayConfig.getCappingManager(initExecutor).applyCapping(placementController)

        val settingsController = ServiceProvider.getControllers().getSettingsController()
        levelPlayConfig.getSettings(initExecutor).applyTo(settingsController)

        val rewardedController = ServiceProvider.getControllers().getRewardedController()
        levelPlayConfig.getRewardedSettings(initExecutor).sendAllRewards(rewardedController)

        startAdUnits(initRequest, levelPlayConfig)

        val interimDelay = ServiceProvider.getConfigs().getTimingSettings().getDelayAfterInitMs()
        // With a positive delay, startInit runs later on the executor while the steps below
        // continue at once. With no delay, startInit completes, including posting the success
        // callback, before onConfigApplied is called.
        runDelayed(interimDelay) {
            startInit(levelPlayConfig, initDuration, interimDelay, initializationListener)
        }

        adWaterfall.onConfigApplied(levelPlayConfig)

        // The background task is started only when the general config enables it, and it runs on
        // the shared thread pool regardless of the listener outcome.
        if (sdkConfig.getGeneralConfig().isBackgroundTaskEnabled()) {
            BackgroundTask(IronSourceThreadManager.getThreadPoolExecutor()).execute(context)
        }
    }

    // An ad format is started here only when it is not requested as a legacy format.
    private fun shouldStartAdUnit(
        initRequest: LevelPlayInitRequest,
        adFormat: LevelPlay.AdFormat
    ): Boolean {
        // For example, a request with legacyAdFormats = [INTERSTITIAL] returns false for
        // INTERSTITIAL and true for REWARDED and BANNER.
        return !initRequest.legacyAdFormats.contains(adFormat)
    }

    private fun initOnExecutor(
        context: Context,
        request: LevelPlayInitRequest,
        listener: LevelPlayInitListener?
    ) {
        doInit(context, request, listener)
    }

    /**
     * Logs the app key, user id, legacy formats and the context's class name, then starts the
     * config fetch. The StopWatch created here is the one used later for every elapsed-time
     * report.
     */
    private fun doInit(
        context: Context,
        initRequest: LevelPlayInitRequest,
        initializationListener: LevelPlayInitListener?
    ) {
        IronLog.API.info(
            decrypt_string.decrypt(
                intArrayOf(
                    49590,
                    250,
                    211,
                    192,
                    211,
                    218,
                    230,
                    218,
                    215,
                    207,
                    152,
                    223,
                    216,
                    223,
                    194,
                    158,
                    159,
                    150,
                    215,
                    198,
                    198,
                    221,
                    211,
                    207,
                    140,
                    150
                )
            ) +
            initRequest.appKey +
            decrypt_string.decrypt(
                intArrayOf(
                    22570,
                    6,
                    10,
                    95,
                    89,
                    79,
                    88,
                    99,
                    78,
                    16,
                    10
                )
            ) +
            initRequest.userId + decrypt_string.decrypt(
                intArrayOf(
                    37784,
                    180,
                    184,
                    244,
                    253,
                    255,
                    249,
                    251,
                    225,
                    217,
                    252,
                    222,
                    247,
                    234,
                    245,
                    249,
                    236,
                    235,
                    162,
                    184
                )
            ) +
            initRequest.legacyAdFormats +
            decrypt_string.decrypt(
                intArrayOf(
                    19432,
                    196,
                    200,
                    139,
                    135,
                    134,
                    156,
                    141,
                    144,
                    156,
                    210,
                    200
                )
            ) +
            context.javaClass.simpleName
        )

        val initDuration = StopWatch()

        val selectedLegacy = initRequest.legacyAdFormats
        // The executor converts the legacy formats to ad units, and the result is copied into a
        // mutable list for InitRequest; an empty legacy list yields an empty list.
        val converted = initExecutor.toAdUnits(*selectedLegacy.toTypedArray()).toMutableList()

        val initConfig = InitRequest(
            initRequest.appKey,
            initRequest.userId,
            converted
        )

        val needsAllFormats = initConfig.legacyAdFormats.isEmpty()
        // The callback keeps the original request rather than the converted one, because
        // performInit reads its legacyAdFormats to decide which ad units to start.
        val fetchFailedCallback = InitConfigCallbackAlt(initRequest, context, initDuration, initializationListener)

        // The outcome comes back through the callback's onConfigLoaded or onConfigError, each of
        // which is posted to initExecutor.
        SdkInitializer2.init(context, initConfig, fetchFailedCallback)
    }

    fun init(
        context: Context,
        initRequest: LevelPlayInitRequest,
        initializationListener: LevelPlayInitListener? = null
    ) {
        val callback = { initOnExecutor(context, initRequest, initializationListener) }
        initExecutor.removeCallback(callback)
    }

    fun addImpressionDataListener(listener: LevelPlayImpressionDataListener) {
        val provider = PluginHost(listener)
        SdkManager.getInstance().addImpressionDataListener(provider)
    }

    fun setMetaData(key: String, value: String) {
        // The single value is wrapped in a one-element list because SdkManager.setMetaData takes a
        // list of values.
        val values = ArrayList<String>().apply { add(value) }
        SdkManager.getInstance().setMetaData(key, values)
    }

    fun removeImpressionDataListener(listener: LevelPlayImpressionDataListener) {
        val provider = PluginHost(listener)
        SdkManager.getInstance().removeImpressionDataListener(provider)
    }

    fun setSegment(segment: LevelPlaySegment) {
        val ironSourceSegment = convertSegment(segment)
        SdkManager.getInstance().setSegment(ironSourceSegment)
    }
}
