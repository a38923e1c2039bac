/*
 * Reads a JSONObject once, during construction, into fixed fields: flags, numbers and strings
 * taken with opt* defaults, plus four integer lists. Fields are computed in declaration order, and
 * later changes to the JSONObject are not reflected.
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONObject

class EventsConfig(applicationEvents: JSONObject) {

    /**
     * A missing key, or a value optBoolean cannot read as a boolean, gives false.
     */
    val loggingEnabled = applicationEvents.optBoolean(decrypt_string.decrypt(intArrayOf(35974, 245, 227, 232, 226, 211, 234, 242, 244, 231, 195, 240, 227, 232, 242, 245)), false)
    val testMode = applicationEvents.optBoolean(decrypt_string.decrypt(intArrayOf(37534, 237, 251, 240, 250, 219, 232, 251, 240, 234, 237, 202, 241, 249, 249, 242, 251)), false)
    val debugEnabled = applicationEvents.optBoolean(decrypt_string.decrypt(intArrayOf(41893, 192, 211, 192, 203, 209, 214, 230, 202, 200, 213, 215, 192, 214, 214, 204, 202, 203)), false)
    /**
     * Absent or unreadable values give -1 here and for the other integer fields, except timeoutMs,
     * which falls back to 5000; a fractional number is truncated by optInt.
     */
    val maxRetries = applicationEvents.optInt(decrypt_string.decrypt(intArrayOf(63477, 144, 131, 144, 155, 129, 134, 182, 154, 152, 133, 135, 144, 134, 134, 156, 154, 155, 185, 144, 131, 144, 153)), -1)
    /**
     * optString without a fallback argument yields an empty string, not null, when the key is
     * absent.
     */
    val userId = applicationEvents.optString(decrypt_string.decrypt(intArrayOf(45142, 37, 51, 36, 32, 51, 36, 19, 32, 51, 56, 34, 37, 3, 4, 26)))
    val appKey = applicationEvents.optString(decrypt_string.decrypt(intArrayOf(4038, 181, 163, 180, 176, 163, 180, 131, 176, 163, 168, 178, 181, 146, 191, 182, 163)))
    val initDelay = applicationEvents.optInt(decrypt_string.decrypt(intArrayOf(22346, 40, 43, 41, 33, 63, 58, 30, 34, 56, 47, 57, 34, 37, 38, 46)), -1)
    val retryLimit = applicationEvents.optInt(decrypt_string.decrypt(intArrayOf(1608, 37, 41, 48, 6, 61, 37, 42, 45, 58, 7, 46, 13, 62, 45, 38, 60, 59)), -1)
    val timeoutMs = applicationEvents.optInt(decrypt_string.decrypt(intArrayOf(19500, 65, 77, 84, 105, 90, 73, 66, 88, 95, 124, 73, 94, 110, 77, 88, 79, 68)), 5000)

    /**
     * Gives an empty list when the key is missing or not an array; getInt throws if an element
     * cannot be read as an int, which aborts construction.
     */
    private fun parseIdList(applicationEvents: JSONObject, key: String): List<Int> {
        return applicationEvents.optJSONArray(key)?.let { array ->
            List(array.length()) { i -> array.getInt(i) }
        } ?: emptyList()
    }

    /**
     * Initialized in order during construction even though declared after parseIdList, since a
     * member function needs no initialization; for example, a JSON array [3, 7] becomes listOf(3,
     * 7).
     */
    val placementIds = parseIdList(applicationEvents, decrypt_string.decrypt(intArrayOf(23255, 184, 167, 163, 152, 162, 163)))
    val bannerIds = parseIdList(applicationEvents, decrypt_string.decrypt(intArrayOf(53009, 126, 97, 101, 88, 127)))
    val interstitialIds = parseIdList(applicationEvents, decrypt_string.decrypt(intArrayOf(7540, 0, 6, 29, 19, 19, 17, 6, 49, 2, 17, 26, 0, 7)))
    val rewardedIds = parseIdList(applicationEvents, decrypt_string.decrypt(intArrayOf(13363, 93, 92, 93, 112, 92, 93, 93, 86, 80, 71, 90, 69, 90, 71, 74, 118, 69, 86, 93, 71, 64)))
}
