/*
 * Describes a rewarded-video auction request: the fixed ad unit, the user and provider list, and a
 * config from which most base AuctionRequest fields are read. isManualRequest only affects the
 * loading data and toString.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.NetworkSettings

/**
 * As a data class, equals and hashCode cover just the four constructor properties, not the derived
 * base fields.
 */
data class RewardedVideoRequest(
    override val userId: String?,
    override val providerList: List<NetworkSettings>?,
    val config: AdConfigs3,
    val isManualRequest: Boolean
) : AuctionRequest(
    adUnit = IronSource.AD_UNIT.REWARDED_VIDEO,
    userId = userId,
    providerList = providerList,
    auctionSettings = config.k(),
    maxSmashesToLoad = config.g(),
    smashLoadTimeout = config.h(),
    advancedLoading = config.j(),
    delayLoadFailure = config.b(),
    adExpirationInMinutes = config.c(),
    loadingData = ConfigFactory.createConfig(config, isManualRequest),
    interactionData = InteractionData(-1L),
    collectBiddingDataTimeout = config.l(),
    providersParallelInit = config.f(),
    waitUntilAllProvidersFinishInit = config.o(),
    sharedManagersThread = config.n()
){
    /**
     * Lists the four constructor properties between labels from decrypt_string and closes with
     * ')'.
     */
    override fun toString(): String {
        return StringBuilder(decrypt_string.decrypt(intArrayOf(23657, 59, 12, 30, 8, 27, 13, 12, 13, 63, 0, 13, 12, 6, 40, 13, 45, 8, 29, 8, 36, 8, 7, 8, 14, 12, 27, 65, 28, 26, 12, 27, 32, 13, 84)))
            .append(userId)
            .append(decrypt_string.decrypt(intArrayOf(38496, 76, 64, 16, 18, 15, 22, 9, 4, 5, 18, 44, 9, 19, 20, 93)))
            .append(providerList)
            .append(decrypt_string.decrypt(intArrayOf(18415, 195, 207, 140, 128, 129, 137, 134, 136, 156, 210)))
            .append(config)
            .append(decrypt_string.decrypt(intArrayOf(48295, 139, 135, 206, 212, 234, 198, 201, 210, 198, 203, 154)))
            .append(isManualRequest)
            .append(')')
            .toString()
    }
}
