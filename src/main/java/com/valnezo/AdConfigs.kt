package com.valnezo

import com.common.decrypt_string

class AdConfigs(
        adaptersSmartLoadAmount: Int,
        adaptersSmartLoadTimeoutInMills: Long,
        adapterAdvancedLoading: Boolean,
        events: ConfigSettings2,
        auctionSettings: AuctionSettings,
        delayLoadFailure: Int,
        collectBiddingDataTimeout: Long,
        providersParallelInit: Boolean,
        waitUntilAllProvidersFinishInit: Boolean,
        mSharedManagersThread: Boolean
    ) {
    /**
     * Insertion order matters, because both lookups return the first match.
     */
    private val placements: MutableList<DefaultPlacement> = mutableListOf()

    private var defaultPlacement: DefaultPlacement? = null

    private var loadAmount: Int = 0

    private var loadTimeout: Long = 0

    private var advancedLoading: Boolean = false

    private var events: ConfigSettings2 = events

    private var delayLoadFailure: Int = delayLoadFailure

    private var auctionSettings: AuctionSettings = auctionSettings

    private var biddingTimeout: Long = collectBiddingDataTimeout

    /**
     * This holds mSharedManagersThread and is read by isSharedThread. isParallelInit reads
     * parallelInitFlag, the providersParallelInit argument, instead.
     */
    private val parallelInit: Boolean = mSharedManagersThread

    private var parallelInitFlag: Boolean = providersParallelInit

    private var waitForInit: Boolean = waitUntilAllProvidersFinishInit

    /**
     * No range checks are made, so zero or negative amounts and timeouts are stored as given.
     */
    init {
        this.loadAmount = adaptersSmartLoadAmount
        this.loadTimeout = adaptersSmartLoadTimeoutInMills
        this.advancedLoading = adapterAdvancedLoading
    }

    /**
     * Gets default placement.
     *
     * @return the default placement
     */
    fun getDefaultPlacement(): DefaultPlacement? {
        // A placement flagged isDefault wins over the fallback chosen in addPlacement. If several
        // are flagged, the earliest added wins.
        for (placement in this.placements) {
            if (placement.isDefault) {
                return placement
            }
        }
        // Returns null only when no placement has ever been added.
        return this.defaultPlacement
    }

    /**
     * @param auctionSettings auction settings
     * @hide Sets auction settings.
     */

    fun setAuctionSettings(auctionSettings: AuctionSettings) {
        this.auctionSettings = auctionSettings
    }

    /**
     * Gets events.
     *
     * @return the events
     */
    fun getEvents(): ConfigSettings2 {
        return this.events
    }

    /**
     * Sets events.
     *
     * @param events the events
     */
    fun setEvents(events: ConfigSettings2) {
        this.events = events
    }

    /**
     * Is advanced loading boolean.
     *
     * @return the boolean
     */
    fun isAdvancedLoading(): Boolean {
        return this.advancedLoading
    }


    /**
     * Sets advanced loading.
     *
     * @param advancedLoading the advanced loading
     */
    fun setAdvancedLoading(advancedLoading: Boolean) {
        this.advancedLoading = advancedLoading
    }

    /**
     * Gets load amount.
     *
     * @return the load amount
     */
    fun getLoadAmount(): Int {
        return this.loadAmount
    }

    /**
     * Sets load amount.
     *
     * @param loadAmount the load amount
     */
    fun setLoadAmount(loadAmount: Int) {
        this.loadAmount = loadAmount
    }

    /**
     * Gets load timeout.
     *
     * @return the load timeout
     */
    fun getLoadTimeout(): Long {
        return this.loadTimeout
    }

    /**
     * Sets load timeout.
     *
     * @param loadTimeout the load timeout
     */
    fun setLoadTimeout(loadTimeout: Long) {
        this.loadTimeout = loadTimeout
    }

    /**
     * Gets delay load failure.
     *
     * @return the delay load failure
     */
    fun getDelayLoadFailure(): Int {
        return this.delayLoadFailure
    }


    /**
     * Sets delay load failure.
     *
     * @param delayLoadFailure the delay load failure
     */
    fun setDelayLoadFailure(delayLoadFailure: Int) {
        this.delayLoadFailure = delayLoadFailure
    }

    /**
     * Gets bidding timeout.
     *
     * @return the bidding timeout
     */
    fun getBiddingTimeout(): Long {
        return this.biddingTimeout
    }

    /**
     * Sets bidding timeout.
     *
     * @param biddingTimeout the bidding timeout
     */
    fun setBiddingTimeout(biddingTimeout: Long) {
        this.biddingTimeout = biddingTimeout
    }

    /**
     * Is parallel init boolean.
     *
     * @return the boolean
     */
    fun isParallelInit(): Boolean {
        return this.parallelInitFlag
    }

    /**
     * Sets parallel init.
     *
     * @param parallelInit the parallel init
     */
    fun setParallelInit(parallelInit: Boolean) {
        this.parallelInitFlag = parallelInit
    }

    /**
     * This has no setter; the value is fixed at construction.
     */
    fun isSharedThread(): Boolean {
        return this.parallelInit
    }

    /**
     * Is wait for init boolean.
     *
     * @return the boolean
     */
    fun isWaitForInit(): Boolean {
        return this.waitForInit
    }

    /**
     * Sets wait for init.
     *
     * @param waitForInit the wait for init
     */
    fun setWaitForInit(waitForInit: Boolean) {
        this.waitForInit = waitForInit
    }

    /**
     * Gets auction settings.
     *
     * @return the auction settings
     */
    fun getAuctionSettings(): AuctionSettings {
        return this.auctionSettings
    }

    /**
     * Adds placement.
     *
     * @param placement the placement
     */
    fun addPlacement(placement: DefaultPlacement?) {
        // Null placements are silently ignored.
        if (placement != null) {
            this.placements.add(placement)
            // The first placement added becomes the fallback. A later one with id 0 replaces it.
            // For example, adding ids 3, 0 and 0 leaves the last id-0 placement as the fallback.
            if (this.defaultPlacement == null || placement.placementId == 0) {
                this.defaultPlacement = placement
            }
        }
    }

    /**
     * Gets placement defined by name.
     *
     * @param placementName the placement name
     * @return the placement as defined by its name. If no such placement exists, the function
     *         returns null.
     */
    fun findPlacement(placementName: String): DefaultPlacement? {
        // The name comparison is exact and case-sensitive. A later placement with a duplicate name
        // is never returned.
        for (placement in placements) {
            if (placement.placementName == placementName) {
                return placement
            }
        }
        return null
    }

    override fun toString(): String {
        // Only loadAmount and advancedLoading are printed; the other settings are left out.
        return StringBuilder(decrypt_string.decrypt(intArrayOf(1356, 2, 45, 56, 37, 58, 41, 13, 40, 15, 35, 34, 42, 37, 43, 57, 62, 45, 56, 37, 35, 34, 63, 55, 60, 45, 62, 45, 32, 32, 41, 32, 0, 35, 45, 40, 113))).append(this.loadAmount).append(decrypt_string.decrypt(intArrayOf(54789, 41, 37, 103, 108, 97, 97, 96, 119, 64, 125, 102, 105, 112, 118, 108, 115, 96, 56))).append(this.advancedLoading).append('}').toString()
    }

    companion object Defaults {
        private const val DEFAULT_VALUE = 0
    }
}
