/*
 * Native-ad auction request built from a user id, a provider list and AdConfigs. Most values
 * passed to AuctionRequest are read from the configs when the object is built.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.NetworkSettings

/**
 * The load timeout is divided by 1000 before toInt, so 2500 becomes 2. The status starts as
 * DEFAULT, with load-while-show and wait time taken from the auction settings. The fixed values -1
 * and -1L are passed where nothing comes from the configs.
 */
data class NativeAdSession(
    val userId2: String?,
    private val providerList2: List<NetworkSettings>?,
    val configs: AdConfigs
) : AuctionRequest(
    IronSource.AD_UNIT.NATIVE_AD,
    userId2,
    providerList2,
    configs.getAuctionSettings(),
    configs.getLoadAmount(),
    (configs.getLoadTimeout() / 1000).toInt(),
    configs.isAdvancedLoading(),
    configs.getDelayLoadFailure(),
    -1,
    AdStatus(AdStatus.AdStatusKind.DEFAULT, configs.getAuctionSettings().isLoadWhileShow(), configs.getAuctionSettings().getTimeToWaitBeforeLoad(), -1L),
    InteractionData(-1L),
    configs.getBiddingTimeout(),
    configs.isParallelInit(),
    configs.isWaitForInit(),
    configs.isSharedThread()
) {
    /**
     * These overrides make the inherited userId and providerList return the constructor values,
     * the same ones the getters below return.
     */
    override val userId get() = userId2
    override val providerList get() = providerList2
    fun getUserIdValue() = userId2
    fun getProviders() = providerList2
    fun getConfigsCopy() = configs

    /**
     * configs is printed through its own toString, and a null user id or provider list prints as
     * null.
     */
    override fun toString(): String {
        return StringBuilder(decrypt_string.decrypt(intArrayOf(19039, 17, 62, 43, 54, 41, 58, 30, 59, 18, 62, 49, 62, 56, 58, 45, 27, 62, 43, 62, 119, 42, 44, 58, 45, 22, 59, 98)))
            .append(userId2)
            .append(decrypt_string.decrypt(intArrayOf(38872, 244, 248, 168, 170, 183, 174, 177, 188, 189, 170, 148, 177, 171, 172, 229)))
            .append(providerList2)
            .append(decrypt_string.decrypt(intArrayOf(36961, 77, 65, 2, 14, 15, 7, 8, 6, 18, 92)))
            .append(configs)
            .append(')')
            .toString()
    }
}
