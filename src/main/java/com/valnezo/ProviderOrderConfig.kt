/*
 * Parses a provider-order JSON object into one FormatProviderOrder per LevelPlay ad format. Each
 * format holds a map from provider name to an ordered list of strings. A format whose key is
 * missing still gets an entry, built from an empty object.
 */
package com.valnezo

import com.unity3d.mediation.LevelPlay
import org.json.JSONArray
import org.json.JSONObject

class ProviderOrderConfig(providerOrder: JSONObject) {
    val adFormatProviderOrders: Map<LevelPlay.AdFormat, FormatProviderOrder>

    init {
        adFormatProviderOrders = LevelPlay.AdFormat.values()
            .associate { format ->
                val adFormatProviderOrder =
                    providerOrder.optJSONObject(format.getFormatName()) ?: JSONObject()
                format to FormatProviderOrder(adFormatProviderOrder)
            }
    }

    class FormatProviderOrder(adFormatProviderOrder: JSONObject) {

        /**
         * names() gives null for an empty object, and that case becomes an empty map.
         */
        val providerOrdersByName: Map<String, ProviderOrder> =
            (adFormatProviderOrder.names()?.toStringList() ?: emptyList())
                .associate { name ->
                    val providerOrder =
                        adFormatProviderOrder.optJSONArray(name) ?: JSONArray()
                    // A value that is not a JSON array becomes an empty ProviderOrder.
                    name to ProviderOrder(providerOrder)
                }
    }

    class ProviderOrder(providerOrder: JSONArray) {

        val providerOrder: List<String> = providerOrder.toStringList()
    }
}
