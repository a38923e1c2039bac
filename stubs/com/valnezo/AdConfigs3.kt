// Stand-in for the mediation SDK's core rewarded video configurations (AdConfigs3): holds the values its callers read.
package com.valnezo


open class AdConfigs3(
    private val auctionSettings: AuctionSettings = AuctionSettings(),
    private val maxSmashesToLoad: Int = 2,
    private val smashLoadTimeout: Int = 60,
    private val advancedLoading: Boolean = false,
    private val delayLoadFailure: Int = 0,
    private val adExpirationInMinutes: Int = 60,
    private val collectBiddingDataTimeout: Long = 0L,
    private val providersParallelInit: Boolean = false,
    private val waitUntilAllProvidersFinishInit: Boolean = false,
    private val sharedManagersThread: Boolean = false,
    private val reloadSettings: ReloadSettings = ReloadSettings(false, 0L, 0L),
    private val waterfallConfiguration: WaterfallConfiguration = WaterfallConfiguration(0L, 0L)
) {
    class ReloadSettings(private val enabled: Boolean, private val interval: Long, private val timeout: Long) {
        fun isEnabled(): Boolean = enabled
        fun interval(): Long = interval
        fun timeout(): Long = timeout
    }

    class WaterfallConfiguration(private val winnerInstance: Long, private val auctionId: Long) {
        fun getWinnerInstance(): Long = winnerInstance
        fun getAuctionId(): Long = auctionId
    }

    private val placements = mutableListOf<com.valnezo.mediationsdk.model.Placement>()

    open fun addPlacement(placement: com.valnezo.mediationsdk.model.Placement) {
        placements.add(placement)
    }

    open fun getPlacement(placementName: String?): com.valnezo.mediationsdk.model.Placement? =
        placements.firstOrNull { it.placementName == placementName }

    open fun getRetryDelay(): Long = 0L
    open fun settings(): ReloadSettings = reloadSettings
    open fun getWaterfallConfiguration(): WaterfallConfiguration = waterfallConfiguration
    open fun getLoadTimeout(): Long = smashLoadTimeout * 1000L
    // The instances' load timeout in seconds, as the rewarded unit data reads it.
    open fun getLoadTimeoutMaximum(): Any? = smashLoadTimeout
    open fun getLoadTimeoutMax(): Any? = null
    open fun getExpiredDurationMillis(): Long = adExpirationInMinutes * 60_000L
    open fun getAdapterBannerSize(): Int = 0
    open fun getWaterfallSize(): Int = 0
    open fun getAuctionAttemptCounter(): Any? = null
    open fun getQueueStatusKey(): String? = null
    open fun getQueueMaxSizeKey(): String? = null
    open fun k(): AuctionSettings = auctionSettings
    open fun g(): Int = maxSmashesToLoad
    open fun h(): Int = smashLoadTimeout
    open fun j(): Boolean = advancedLoading
    open fun b(): Int = delayLoadFailure
    open fun c(): Int = adExpirationInMinutes
    open fun l(): Long = collectBiddingDataTimeout
    open fun f(): Boolean = providersParallelInit
    open fun o(): Boolean = waitUntilAllProvidersFinishInit
    open fun n(): Boolean = sharedManagersThread
}
