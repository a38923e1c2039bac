package com.valnezo

import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.NetworkSettings

/**
 * Maps interstitial config fields onto the auction request. Fields with no interstitial source are
 * fixed at -1, including base priority and the interaction data.
 */
data class InterstitialAdUnitSettings(
    override val userId: String?,
    override val providerList: List<NetworkSettings>?,
    val configs: InterstitialConfig,
) : AuctionRequest(
    adId = IronSource.AD_UNIT.INTERSTITIAL,
    userId = userId,
    providerList = providerList,
    capping = configs.cappingConfig,
    pacing = configs.capCount,
    adUnitNetworkTimeout = configs.timeoutSeconds,
    externalUrl = configs.enabled,
    contentType = configs.priority,
    basePriority = -1,
    adStatus = AdStatus(AdStatus.AdStatusKind.DEFAULT, configs.cappingConfig.retryIntervalMs, configs.cappingConfig.timeoutMs, -1),
    interactionData = InteractionData(-1),
    extras = configs.loadTime,
    processedToken = configs.bidding,
    sticky = configs.sticky,
    backfill = configs.backfill,
)
