/*
 * Parses a JSON object of provider settings into a map from each key to a ProviderConfig.
 * Custom-network entries that have an instance name are then linked, as a parent, to the entry
 * named by their adSourceName.
 */
package com.valnezo

import org.json.JSONObject

class ProviderSettingsMap(providerSettings: JSONObject) {
    val settings: Map<String, ProviderConfig>

    init {
        // Each top-level value must be a JSON object, or getJSONObject throws JSONException while
        // the map is built.
        val keysIterator = providerSettings.keys()

        val keys = keysIterator.asSequence()
        val map = keys
            .map(ProviderSettingsParser(providerSettings))
            .toMap()

        // settings must be assigned before the loop, because getSettingsFor reads it.
        settings = map
        // Providers that reference another provider get that provider's settings as parent
        for ((key, value) in this.settings) {
            // Only custom networks with a non-empty instanceName get a parent. If adSourceName has
            // no entry in the map, the parent set is null.
            if (isReady(value)) {
                value.setParentProvider(getSettingsFor(value))
            }
        }
    }

    private fun getSettingsFor(networkSettings: ProviderConfig): ProviderConfig? {
        return settings[networkSettings.adSourceName]
    }

    private fun isReady(networkSettings: ProviderConfig): Boolean {
        return networkSettings.isCustomNetwork() && networkSettings.instanceName.isNotEmpty()
    }

    class ProviderSettingsParser(private val settingsJson: JSONObject) : (String) -> Pair<String, ProviderConfig> {
        override fun invoke(key: String): Pair<String, ProviderConfig> {
            return Pair(key, ProviderConfig(key, settingsJson.getJSONObject(key)))
        }
    }
}
