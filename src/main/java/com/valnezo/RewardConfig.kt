/*
 * Reads an optional reward name and amount from a JSON object. Each value is null when its key is
 * absent.
 */
package com.valnezo

import org.json.JSONObject

internal class RewardConfig(features: JSONObject, nameKey: String, amountKey: String) {
    val rewardName: String? =
        if (features.has(nameKey)) features.getString(nameKey) else null
    val rewardAmount: Int? = if (features.has(amountKey)) features.getInt(amountKey) else null
}
