/*
 * Builds one AdFormatSettings for each LevelPlay ad format from the application auction settings
 * JSON, looking each format up by its format name.
 */
package com.valnezo

import com.unity3d.mediation.LevelPlay

import org.json.JSONObject

class AuctionSettings2
internal constructor(applicationAuctionSettings: JSONObject) {
    val auctionByFormat: Map<LevelPlay.AdFormat, AdFormatSettings>

    init {
        // Every format gets an entry; a missing or non-object value yields settings built from an
        // empty JSONObject.
        auctionByFormat = LevelPlay.AdFormat.values()
            .associateWith { adFormat ->
                AdFormatSettings(
                    applicationAuctionSettings.optJSONObject(adFormat.getFormatName()) ?: JSONObject()
                )
            }
    }
}
