/*
 * Builds the extra parameter map attached to an ad event from one AuctionResult. toParams starts
 * from an empty HashMap and adds an entry under a decoded key only when the matching auction value
 * is present, and two of those entries are further limited to events accepted by isTrackedEvent.
 * The map is rebuilt on every call, so it shows the AuctionResult values at the time of that call.
 */
package com.valnezo

import android.text.TextUtils

import com.common.decrypt_string

class AuctionEventParamsProvider(private val auctionData: AuctionResult) : AdDataProvider {
    /**
     * Any AdEvent value not named in this list returns false.
     */
    private fun isTrackedEvent(event: AdEvent): Boolean {
        return when (event) {
            AdEvent.INIT_SUCCESS,
            AdEvent.LOAD_AD,
            AdEvent.LOAD_AD_FAILED,
            AdEvent.LOAD_AD_NO_FILL,
            AdEvent.AUCTION_FAILED,AdEvent.AUCTION_REQUEST, AdEvent.AUCTION_SUCCESS, AdEvent.RELOAD_AD_SUCCESS,
            AdEvent.SHOW_AD_SUCCESS,AdEvent.AD_OPENED,
            AdEvent.RELOAD_AD_FAILED, AdEvent.SHOW_AD, AdEvent.SHOW_AD_FAILED,
            AdEvent.AD_REWARDED, AdEvent.RELOAD_AD, AdEvent.LOAD_AD_SUCCESS, AdEvent.AD_CLICKED -> true
            else -> false
        }
    }

    override fun toParams(event: AdEvent): Map<String?, Any?> {
        val eventParams: MutableMap<String?, Any?> = HashMap()

        val auctionResponse = auctionData.auctionResponseGenericParam
        // A null or zero-length generic response adds no entry.
        if (auctionResponse != null && auctionResponse.length() > 0) {
            eventParams[decrypt_string.decrypt(
                intArrayOf(35709, 26, 24, 19, 24, 15, 20, 30, 45, 28, 15, 28, 16, 14)
            )] = auctionResponse
        }
        // trial count and fallback are only added for the events listed in isTrackedEvent
        if (isTrackedEvent(event)) {
            eventParams[decrypt_string.decrypt(
                intArrayOf(51227, 122, 110, 120, 111, 114, 116, 117, 79, 105, 114, 122, 119, 104)
            )] = auctionData.auctionTrial

            // TextUtils.isEmpty treats both null and "" as empty, so the fallback key is skipped
            // in either case, while the trial key is always set for tracked events.
            if (!TextUtils.isEmpty(auctionData.auctionFallback)) {
                eventParams[decrypt_string.decrypt(
                    intArrayOf(28069, 196, 208, 198, 209, 204, 202, 203, 227, 196, 201, 201, 199, 196, 198, 206)
                )] = auctionData.auctionFallback
            }
        }

        // Example: an untracked event with a null generic response and an empty auction id
        // produces an empty map.
        if (!TextUtils.isEmpty(auctionData.auctionId)) {
            eventParams[decrypt_string.decrypt(
                intArrayOf(21232, 145, 133, 147, 132, 153, 159, 158, 185, 148)
            )] = auctionData.auctionId
        }

        return eventParams
    }
}
