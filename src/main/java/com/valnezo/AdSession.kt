/*
 * Gives ad-unit code one place to reach shared SDK state: placements, banner sizes, timeouts,
 * ad-unit policies and priorities, mostly through the state access taken from SdkCore at
 * construction. Each instance is tied to one ad unit and holds a key formatter and a BannerConfig
 * derived from that unit. Lookups that need the placement manager either fall back (getPlacement,
 * getCacheTtl) or throw IllegalStateException when it is absent. The copy constructor reuses the
 * source session's unit, formatter and session id, so only the ad level changes.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.lifecycle.LifecycleManager
import com.valnezo.mediationsdk.BannerSizeUtils
import com.valnezo.mediationsdk.ISBannerSize
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.Placement
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdSize
import java.util.concurrent.TimeUnit

open class AdSession : AdDispatcher {

    object Factory {
        @JvmStatic
        fun create(adUnit: IronSource.AD_UNIT, adLevel: ManagerState.AdLevel): AdSession {
            return AdSession(adUnit, adLevel)
        }
    }

    /**
     * Captured once per instance, but getPlacementManager is called on it again in each method
     * rather than cached in this class.
     */
    private val sessionConfig = SdkCore.getInstance().stateAccess()
    /**
     * Fallback TTL of one hour, 3,600,000 ms, returned by getCacheTtl when there is no placement
     * manager.
     */
    private val cacheDuration = TimeUnit.HOURS.toMillis(1)
    val adUnit: IronSource.AD_UNIT
    private val formatter: AdFormatKeys.AdUnitKey

    private val config: BannerConfig

    /**
     * Copies the unit and formatter from an existing session and passes its session id into the
     * new BannerConfig; sessionConfig is read from SdkCore again, not copied.
     */
    constructor(adSession: AdSession, adLevel: ManagerState.AdLevel) : super() {
        adUnit = adSession.adUnit
        formatter = adSession.formatter
        config = BannerConfig(adUnit, adLevel, adSession.config.getSessionId())
    }

    /**
     * Starts a fresh session: the BannerConfig gets no session id argument, and the formatter
     * comes from AdFormatKeys for this unit.
     */
    constructor(adUnit: IronSource.AD_UNIT, adLevel: ManagerState.AdLevel) : super() {
        this.adUnit = adUnit
        config = BannerConfig(adUnit, adLevel)
        formatter = AdFormatKeys.forUnit(adUnit)
    }

    /**
     * A null placement name returns null without touching the manager, and a missing manager also
     * gives null instead of throwing, unlike getBannerPlacement.
     */
    fun getPlacement(adFormat: LevelPlay.AdFormat, placementName: String?): Placement? {
        return placementName?.let {
            sessionConfig.getPlacementManager()?.getPlacement(adFormat, it)
        }
    }

    /**
     * A new AdSizeTools is created per call, so no mapper state is kept between conversions.
     */
    fun toBannerSize(adSize: LevelPlayAdSize): ISBannerSize {
        val mapper = AdSizeTools()
        return mapper.getBannerSize(adSize)
    }
    fun getConfig(): BannerConfig {
        return config
    }
    /**
     * Strict banner lookup: it throws IllegalStateException both when the placement manager is
     * missing and when the manager returns no banner placement for this name, with a separate
     * message for each case.
     */
    fun getBannerPlacement(placementName: String): Placement {
        val manager = sessionConfig.getPlacementManager() ?: throw IllegalStateException(
            decrypt_string.decrypt(
                intArrayOf(
                    26638,
                    75,
                    124,
                    124,
                    97,
                    124,
                    46,
                    105,
                    107,
                    122,
                    122,
                    103,
                    96,
                    105,
                    46,
                    125,
                    106,
                    101,
                    46,
                    109,
                    97,
                    96,
                    104,
                    103,
                    105,
                    123,
                    124,
                    111,
                    122,
                    103,
                    97,
                    96,
                    125
                )
            )
        )
        return manager.getPlacement(LevelPlay.AdFormat.BANNER, placementName)
            ?: throw IllegalStateException(
                decrypt_string.decrypt(
                    intArrayOf(
                        60187,
                        94,
                        105,
                        105,
                        116,
                        105,
                        59,
                        124,
                        126,
                        111,
                        111,
                        114,
                        117,
                        124,
                        59,
                        107,
                        119,
                        122,
                        120,
                        126,
                        118,
                        126,
                        117,
                        111
                    )
                )
            )
    }

    /**
     * Both parts are optional; getDefaultMessage passes neither and getMessage passes only the
     * message, leaving the suffix null.
     */
    fun formatMessage(message: String? = null, suffix: String? = null): String {
        return formatter.buildKey(message, suffix)
    }
    /**
     * Delegates to BannerSizeUtils with the caller's map and size; the session adds nothing of its
     * own.
     */
    fun applyBannerData(data: Map<String, Any?>, size: ISBannerSize) {
        BannerSizeUtils.addSizeData(data, size)
    }

    fun getDefaultMessage(): String = formatMessage()

    fun getMessage(message: String?): String = formatMessage(message)

    /**
     * Same contract as getBannerPlacement but for native ads; one message is built up front, even
     * when the lookup succeeds, and is reused for both the missing-manager and missing-placement
     * failures.
     */
    fun getNativePlacement(placementName: String): Placement {
        val manager = sessionConfig.getPlacementManager()
        val errorMessage = decrypt_string.decrypt(
            intArrayOf(
                37868,
                169,
                158,
                158,
                131,
                158,
                204,
                139,
                137,
                152,
                152,
                133,
                130,
                139,
                204,
                159,
                136,
                135,
                204,
                143,
                131,
                130,
                138,
                133,
                139,
                153,
                158,
                141,
                152,
                133,
                131,
                130,
                159
            )
        )
        if (manager == null) {
            throw IllegalStateException(errorMessage)
        }
        return manager.getPlacement(LevelPlay.AdFormat.NATIVE_AD, placementName)
            ?: throw IllegalStateException(errorMessage)
    }

    /**
     * The priority is looked up in SdkCore's per-unit table on every call; nothing is cached.
     */
    fun getPriority(): Int {
        return SdkCore.getInstance().adUnitPriorities().getPriority(adUnit)
    }
    /**
     * Asks SdkCore for state access again instead of using the sessionConfig captured at
     * construction.
     */
    fun isEnabled(): Boolean {
        return SdkCore.getInstance().stateAccess().isEnabled()
    }

    /**
     * Example: with no placement manager the result is 3,600,000 ms; otherwise the manager's
     * timeout for this format is returned.
     */
    fun getCacheTtl(adFormat: LevelPlay.AdFormat): Long {
        return sessionConfig.getPlacementManager()?.getTimeoutMillis(adFormat) ?: cacheDuration
    }
    /**
     * Throws IllegalStateException if the placement manager is missing; otherwise returns the
     * manager's policy for this ad unit id.
     */
    fun getAdUnitConfig(adUnitId: String): BannerAdUnit.BannerConfig {
        val manager = sessionConfig.getPlacementManager()
            ?: throw IllegalStateException(
                decrypt_string.decrypt(
                    intArrayOf(
                        58458,
                        31,
                        40,
                        40,
                        53,
                        40,
                        122,
                        61,
                        63,
                        46,
                        46,
                        51,
                        52,
                        61,
                        122,
                        41,
                        62,
                        49,
                        122,
                        57,
                        53,
                        52,
                        60,
                        51,
                        61,
                        47,
                        40,
                        59,
                        46,
                        51,
                        53,
                        52,
                        41
                    )
                )
            )
        return manager.getAdUnitPolicy(adUnitId)
    }
    /**
     * Returns the LifecycleManager from its getInstance accessor; the session holds no lifecycle
     * state itself.
     */
    fun getLifecycleManager(): LifecycleManager {
        return LifecycleManager.getInstance()
    }
    /**
     * Like getAdUnitConfig, this fails with IllegalStateException when there is no placement
     * manager, then looks up the ad instance by format and unit id.
     */
    fun getAdInstance(adFormat: LevelPlay.AdFormat, adUnitId: String): FullscreenListener.AdInstance {
        val manager = sessionConfig.getPlacementManager()
            ?: throw IllegalStateException(
                decrypt_string.decrypt(
                    intArrayOf(
                        18990,
                        107,
                        92,
                        92,
                        65,
                        92,
                        14,
                        73,
                        75,
                        90,
                        90,
                        71,
                        64,
                        73,
                        14,
                        93,
                        74,
                        69,
                        14,
                        77,
                        65,
                        64,
                        72,
                        71,
                        73,
                        91,
                        92,
                        79,
                        90,
                        71,
                        65,
                        64,
                        93
                    )
                )
            )
        return manager.getAdUnitInfo(adFormat, adUnitId)
    }
}
