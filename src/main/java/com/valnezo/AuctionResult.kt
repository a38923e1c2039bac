/*
 * Holds the five values of one auction response as an immutable data class, so equality, hashing
 * and copy come from the constructor values, and only the text form is custom.
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONObject

/**
 * Details of an auction response.
 */
data class AuctionResult(val auctionId: String, val auctionResponseGenericParam: JSONObject?, val genericNotifications: AdItem?, val auctionTrial: Int, val auctionFallback: String) {
    /**
     * Joins five decoded fragments, each placed before one field in declaration order, then closes
     * with a parenthesis; the nullable JSON and item fields print as null when absent.
     */
    override fun toString() = decrypt_string.decrypt(intArrayOf(53572, 5, 49, 39, 48, 45, 43, 42, 22, 33, 55, 52, 43, 42, 55, 33, 0, 37, 48, 37, 108, 37, 49, 39, 48, 45, 43, 42, 13, 32, 121)) + auctionId + decrypt_string.decrypt(intArrayOf(4918, 26, 22, 87, 67, 85, 66, 95, 89, 88, 100, 83, 69, 70, 89, 88, 69, 83, 113, 83, 88, 83, 68, 95, 85, 102, 87, 68, 87, 91, 11)) + auctionResponseGenericParam + decrypt_string.decrypt(intArrayOf(50483, 31, 19, 84, 86, 93, 86, 65, 90, 80, 125, 92, 71, 90, 85, 90, 80, 82, 71, 90, 92, 93, 64, 14)) + genericNotifications + decrypt_string.decrypt(intArrayOf(57976, 84, 88, 25, 13, 27, 12, 17, 23, 22, 44, 10, 17, 25, 20, 69)) + auctionTrial + decrypt_string.decrypt(intArrayOf(47420, 16, 28, 93, 73, 95, 72, 85, 83, 82, 122, 93, 80, 80, 94, 93, 95, 87, 1)) + auctionFallback + ')'
}
