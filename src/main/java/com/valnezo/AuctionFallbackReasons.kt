/*
 * Maps auction state to reason strings. When the fallback is disabled, getFallbackReason and
 * getErrorReason each return a fixed string; otherwise they choose by timestamp or by error code.
 * The REASON_ constants sit alongside as fixed values.
 */
package com.valnezo

import com.common.decrypt_string

object AuctionFallbackReasons {

    const val REASON_NONE = "-1"
    const val REASON_DISABLED = "disabled"
    const val REASON_PARSING = "parsing"
    const val REASON_TRIALS_FAIL = "trials_fail"
    const val REASON_OTHER = "other"

    fun getFallbackReason(auctionFallbackEnabled: Boolean): String {
        return when {
            !auctionFallbackEnabled -> decrypt_string.decrypt(intArrayOf(17745, 124, 96))
            else -> "${decrypt_string.decrypt(intArrayOf(46435, 5, 2, 15, 15, 1, 2, 0, 8, 60))}${System.currentTimeMillis()}"
        }
    }

    /**
     * Null and unlisted codes both reach the final branch, so getErrorReason(true) and
     * getErrorReason(true, 42) return the same string.
     */
    fun getErrorReason(auctionFallbackEnabled: Boolean, errorCode: Int? = null): String {
        return when {
            !auctionFallbackEnabled -> decrypt_string.decrypt(intArrayOf(63158, 210, 223, 197, 215, 212, 218, 211, 210))
            errorCode == 1003 || errorCode == 1008 || errorCode == 1002 ->
                decrypt_string.decrypt(intArrayOf(21828, 52, 37, 54, 55, 45, 42, 35))
            errorCode == 1006 || errorCode == 1001 ->
                decrypt_string.decrypt(intArrayOf(25904, 68, 66, 89, 81, 92, 67, 111, 86, 81, 89, 92))
            else -> decrypt_string.decrypt(intArrayOf(46352, 127, 100, 120, 117, 98))
        }
    }
}
