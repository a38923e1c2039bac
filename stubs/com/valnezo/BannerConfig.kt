// Stand-in for the mediation SDK's core per-session ad unit config.
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.logger.IronLog
import java.util.UUID

class BannerConfig(
    val adUnit: IronSource.AD_UNIT,
    val adLevel: ManagerState.AdLevel,
    private val sessionId: String = UUID.randomUUID().toString()
) {
    val logger: IronLog get() = IronLog.INTERNAL

    private val eventParamsProviders = mutableListOf<AdDataProvider>()
    val tracker = Tracker()
    val failureLogger = FailureLogger()

    fun getSessionId(): String = sessionId

    private val bannerSettings = BannerSettings()

    fun bannerSettings(): BannerSettings = bannerSettings

    class BannerSettings {
        var bidFloor: Double? = null
            private set
        var paused = false
            private set

        fun setBidFloor(bidFloor: Double) {
            this.bidFloor = bidFloor
        }

        fun onPause() {
            paused = true
        }

        fun onResume() {
            paused = false
        }
    }

    fun addEventParamsProvider(provider: AdDataProvider) {
        eventParamsProviders.add(provider)
    }

    fun add(provider: AdDataProvider) = addEventParamsProvider(provider)

    inner class Tracker {
        fun logAuctionError(elapsedTime: Long, errorCode: Int, errorMessage: String) =
            logger.verbose("$adUnit auction error $errorCode $errorMessage ($elapsedTime ms)")

        fun logAuctionSuccess(elapsedTime: Long, description: String) =
            logger.verbose("$adUnit auction success $description ($elapsedTime ms)")

        fun setWaterfallDescription(description: String) = logger.verbose("$adUnit waterfall $description")
    }

    inner class FailureLogger {
        fun log(errorCode: Int, errorMessage: String) = logger.error("$adUnit $errorCode $errorMessage")
    }
}
