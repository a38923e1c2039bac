/*
 * Builds a bidding token as a JSONObject from a fixed list of signal keys. It uses ad-unit data
 * when an ad unit is given and that call returns data, otherwise app-wide data. It then replaces
 * one nested object with its JsonTransformer result.
 */
package com.valnezo

import com.common.decrypt_string

import org.json.JSONObject

class BiddingTokenProvider(private val adUnit: AdUnits.AdUnit?) {

    private val signalKeys = ArrayList(TokenKeysProvider().getKeys())
    private val signer = AdUnitDataProvider()

    /**
     * When the transform returns null, the field keeps its earlier value, or stays absent.
     */
    private fun addSignatureField(tokenData: JSONObject): JSONObject {
        val signatureKey = decrypt_string.decrypt(intArrayOf(60845, 192, 201))
        val signature = JsonTransformer.transform(tokenData.optJSONObject(signatureKey))
        if (signature != null) {
            tokenData.put(signatureKey, signature)
        }
        return tokenData
    }

    fun generateToken(): JSONObject {
        var token: JSONObject? = null

        if (adUnit != null) {
            token = signer.getAdUnitDataForKeyList(signalKeys, adUnit)
        }

        // Falls back to the data built without an ad unit
        if (token == null) {
            token = signer.getAppDataForKeyList(signalKeys)
        }

        return addSignatureField(token)
    }
}
