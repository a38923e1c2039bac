/*
 * Describes one auction request for an ad unit, including its providers, auction settings, load
 * limits, timeouts and threading flags. Most values are fixed at construction. maxSmashesToLoad,
 * advancedLoading and showPriorityEnabled are vars that callers may change afterwards, and
 * toLogString reports exactly these three.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.NetworkSettings
import java.util.Locale

open class AuctionRequest(
    val adUnit: IronSource.AD_UNIT,
    open val userId: String?,
    open val providerList: List<NetworkSettings>?,
    val auctionSettings: AuctionSettings,
    maxSmashesToLoad: Int,
    val smashLoadTimeout: Int,
    advancedLoading: Boolean,
    val delayLoadFailure: Int,
    val adExpirationInMinutes: Int,
    val loadingData: AdStatus,
    val interactionData: InteractionData,
    val collectBiddingDataTimeout: Long,
    val providersParallelInit: Boolean,
    val waitUntilAllProvidersFinishInit: Boolean,
    val sharedManagersThread: Boolean,
    showPriorityEnabled: Boolean = false
) {
    /**
     * Copied from the constructor parameter into a var so it can be reassigned after construction.
     */
    var maxSmashesToLoad: Int = maxSmashesToLoad

    var advancedLoading: Boolean = advancedLoading

    var showPriorityEnabled: Boolean = showPriorityEnabled

    companion object {
        const val NO_VALUE: Int = -1
    }
    /**
     * Returns the first provider whose instance name equals instanceName, or null when the list is
     * null or nothing matches.
     */
    fun findProviderSettings(instanceName: String): NetworkSettings? {
        return providerList?.find { it.getProviderInstanceName().equals(instanceName) }
    }

    /**
     * Returns true only for a positive count; zero or a negative count returns false.
     */
    fun hasAuctionSettingsLimit(): Boolean {
        return auctionSettings.getCount() > 0
    }

    fun toLogString(): String {
        // Formats with the default locale, so numbers in the log line can be written differently
        // on different devices.
        return String.format(
            Locale.getDefault(),
            decrypt_string.decrypt(
                intArrayOf(52166, 227, 181, 252, 230, 227, 162, 234, 230, 227, 181, 252, 230, 227, 164, 234, 230, 227,
                    181, 252, 230, 227, 164)
            ),
            decrypt_string.decrypt(intArrayOf(13161, 25, 8, 27, 8, 5, 5, 12, 5, 37, 6, 8, 13)),
            maxSmashesToLoad,
            decrypt_string.decrypt(intArrayOf(1840, 82, 89, 84, 84, 85, 66, 117, 72, 83, 92, 69, 67, 89, 70, 85)),
            advancedLoading,
            decrypt_string.decrypt(
                intArrayOf(208, 163, 184, 191, 167, 128, 162, 185, 191, 162, 185, 164, 169, 149, 190, 177, 178, 188,
                    181, 180)
            ),
            showPriorityEnabled
        )
    }
}
