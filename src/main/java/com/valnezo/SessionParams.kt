/*
 * Builds a small ordered map of session parameters, adding the plugin type and session id only
 * when each is available.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.config.ConfigFile
import com.valnezo.mediationsdk.utils.IronSourceUtils

class SessionParams {
    fun params(): Map<String, String> {
        // LinkedHashMap keeps insertion order, so plugin type, when present, comes before session
        // id; an empty map results when both are null.
        val params: MutableMap<String, String> = LinkedHashMap()
        val pluginType: String? = ConfigFile.getConfigFile().getPluginType()
        if (pluginType != null) {
            params[decrypt_string.decrypt(intArrayOf(9153, 146, 133, 138, 145, 173, 180, 166, 168, 175, 149, 184, 177, 164))] = pluginType
        }
        val sessionId = IronSourceUtils.getSessionId()
        if (sessionId != null) {
            params[decrypt_string.decrypt(intArrayOf(14108, 111, 121, 111, 111, 117, 115, 114, 117, 120))] = sessionId
        }
        return params
    }

    object Keys {
        const val PLUGIN_TYPE_KEY: String = "SDKPluginType"
        const val SESSION_ID_KEY: String = "sessionid"
    }
}
