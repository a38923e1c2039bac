/*
 * Splits one init response into four config wrappers. Each wrapper is built eagerly at
 * construction from a JSON object looked up by key in the result of response.i().
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONObject

class InitResponseWrapper(val response: InitResponse) {
    /**
     * optJSONObject gives null for a missing key or a value that is not an object; the fallback
     * then hands the wrapper an empty JSONObject, so no wrapper ever sees null.
     */
    val bidderConfig: ProviderOrderConfig = ProviderOrderConfig(
        response.i().optJSONObject(decrypt_string.decrypt(intArrayOf(57802, 186, 184, 165, 188, 163, 174, 175, 184, 133, 184, 174, 175, 184)))
            ?: JSONObject()
    )
    val placementConfig: ProviderSettingsMap = ProviderSettingsMap(
        response.i().optJSONObject(decrypt_string.decrypt(intArrayOf(22751, 175, 173, 176, 169, 182, 187, 186, 173, 140, 186, 171, 171, 182, 177, 184, 172)))
            ?: JSONObject()
    )
    val adUnitConfig: AdConfigurations = AdConfigurations(
        response.i().optJSONObject(decrypt_string.decrypt(intArrayOf(1102, 45, 33, 32, 40, 39, 41, 59, 60, 47, 58, 39, 33, 32, 61)))
            ?: JSONObject()
    )
    val globalConfig: ExperimentsConfig = ExperimentsConfig(
        response.i().optJSONObject(decrypt_string.decrypt(intArrayOf(21465, 188, 161, 169, 188, 171, 176, 180, 188, 183, 173, 170)))
            ?: JSONObject()
    )
}
