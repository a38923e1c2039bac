/*
 * Reads one optional boolean flag from an ad format's auction settings JSON, keeping null when the
 * key is absent so that unset stays distinct from false.
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONObject

class AdFormatSettings(adFormatAuctionSettings: JSONObject) {
    val auctionFlag: Boolean?

    init {
        val flagKey = decrypt_string.decrypt(intArrayOf(48340, 189, 167, 152, 187, 181, 176, 131, 188, 189, 184, 177, 135, 188, 187, 163))
        auctionFlag = adFormatAuctionSettings.let {
            if (it.has(flagKey)) it.optBoolean(flagKey) else null
        }
    }
}
