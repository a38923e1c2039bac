/*
 * Holds a single auction string, which defaults to a value from decrypt_string, and carries a
 * Performance enum whose only constant is NOT_SET.
 */
package com.valnezo

import com.common.decrypt_string

data class AuctionData(val auctionData: String = decrypt_string.decrypt(intArrayOf(43308))) {

    /**
     * Puts the value between a prefix from decrypt_string and a closing ')'.
     */
    override fun toString(): String {
        return StringBuilder(decrypt_string.decrypt(intArrayOf(22604, 13, 60, 60, 32, 37, 47, 45, 56, 37, 35, 34, 13, 57, 47, 56, 37, 35, 34, 31, 41, 56, 56, 37, 34, 43, 63, 100, 45, 57, 47, 56, 37, 35, 34, 8, 45, 56, 45, 113)))
            .append(auctionData)
            .append(')')
            .toString()
    }

    enum class Performance { NOT_SET }
}
