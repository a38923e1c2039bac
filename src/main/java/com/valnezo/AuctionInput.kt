/*
 * Holds the inputs for an auction: a user id, a list of provider settings and the publisher data.
 * Its custom toString replaces the data-class default and joins decoded labels with each of the
 * three values, ending with ')'.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.model.NetworkSettings

data class AuctionInput(
    val userId: String?,
    val providerList: List<NetworkSettings>,
    val publisherDataHolder: PublisherDataHolder
) {
    /**
     * A null userId shows up as the text "null", because StringBuilder.append writes null that
     * way.
     */
    override fun toString(): String {
        return StringBuilder(
            decrypt_string.decrypt(
                intArrayOf(61763, 2, 39, 22, 45, 42, 55, 0, 44, 46, 46, 44, 45, 7, 34, 55, 34, 107, 54, 48, 38, 49, 10,
                    39, 126)
            )
        ).append(userId)
            .append(
                decrypt_string.decrypt(
                    intArrayOf(36052, 248, 244, 164, 166, 187, 162, 189, 176, 177, 166, 152, 189, 167, 160, 233)
                )
            ).append(providerList)
            .append(
                decrypt_string.decrypt(
                    intArrayOf(7723, 7, 11, 91, 94, 73, 71, 66, 88, 67, 78, 89, 111, 74, 95, 74, 99, 68, 71, 79, 78, 89,
                        22)
                )
            ).append(publisherDataHolder).append(')').toString()
    }
}
