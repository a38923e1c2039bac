/*
 * Maps an interstitial configuration onto the generic auction request, feeding each configuration
 * field into a fixed request parameter and overriding userId and providerList so the data class
 * carries them.
 */
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.NetworkSettings

/**
 * Ad expiration and the interaction value are fixed at -1 rather than read from configs, and the
 * loading status uses the DEFAULT kind with retry and timeout taken from the capping config.
 */
data class InterstitialAdUnitSettings(
    override val userId: String?,
    override val providerList: List<NetworkSettings>?,
    val configs: InterstitialConfig,
) : AuctionRequest(
    adUnit = IronSource.AD_UNIT.INTERSTITIAL,
    userId = userId,
    providerList = providerList,
    auctionSettings = configs.cappingConfig,
    maxSmashesToLoad = configs.capCount,
    smashLoadTimeout = configs.timeoutSeconds,
    advancedLoading = configs.isEnabled,
    delayLoadFailure = configs.priority,
    adExpirationInMinutes = -1,
    loadingData = AdStatus(AdStatus.AdStatusKind.DEFAULT, configs.cappingConfig.retryIntervalMs, configs.cappingConfig.timeoutMs, -1),
    interactionData = InteractionData(-1),
    collectBiddingDataTimeout = configs.loadTime,
    providersParallelInit = configs.isBidding,
    waitUntilAllProvidersFinishInit = configs.isSticky,
    sharedManagersThread = configs.isBackfill,
)
