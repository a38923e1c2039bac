/*
 * Builds a banner AuctionRequest whose settings all come from one AdConfigs2, with the ad unit
 * always BANNER and adExpirationInMinutes always -1. Each config field maps to one request field,
 * for example id to maxSmashesToLoad, expiry to collectBiddingDataTimeout and isTest to
 * sharedManagersThread. loadTimeout is wrapped in a new InteractionData.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.NetworkSettings

/**
 * Banner auction request built from AdConfigs2, with location fixed at -1. smashLoadTimeout is
 * the delay divided by 1000, then made an Int. For example, 12345 gives 12.
 */
internal data class BannerConfig2(
    override val userId: String?, 
    override val providerList: List<NetworkSettings>?, 
    private val configs: AdConfigs2
) : AuctionRequest(
    IronSource.AD_UNIT.BANNER,
    userId,
    providerList,
    auctionSettings = configs.cappingConfig,
    maxSmashesToLoad = configs.id,
    smashLoadTimeout = (configs.delay / 1000).toInt(),
    advancedLoading = configs.isEnabled,
    delayLoadFailure = configs.priority,
    adExpirationInMinutes = -1,
    loadingData = LoadConfigMapper.fromAdConfigs(configs),
    interactionData = configs.loadTimeout.let { InteractionData(it) },
    collectBiddingDataTimeout = configs.expiry,
    providersParallelInit = configs.isSticky,
    waitUntilAllProvidersFinishInit = configs.isBackfill,
    sharedManagersThread = configs.isTest
) {
    // Returns the same configs object passed to the constructor, not a copy.
    internal val configSettings: AdConfigs2
        get() = configs

    // Joins three decrypted fragments with userId, providerList and configs, then a closing
    // parenthesis. A null userId or list is printed as "null".
    override fun toString(): String =
        decrypt_string.decrypt(intArrayOf(53553, 115, 80, 95, 95, 84, 67, 112, 85, 124, 80, 95, 80, 86, 84, 67, 117, 80, 69, 80, 25, 68, 66, 84, 67, 120, 85, 12)) +
            userId +
            decrypt_string.decrypt(intArrayOf(14114, 14, 2, 82, 80, 77, 84, 75, 70, 71, 80, 110, 75, 81, 86, 31)) +
            providerList +
            decrypt_string.decrypt(intArrayOf(6829, 129, 141, 206, 194, 195, 203, 196, 202, 222, 144)) +
            configs + ")"
}
