/*
 * Reads typed values from configuration by key, and every getter returns a nullable value the
 * caller must handle. A nested listener interface receives a loaded controller configuration as a
 * JSONObject.
 */
package com.valnezo

import org.json.JSONObject

interface ConfigSource {

    interface ControllerConfigListener {
        fun onControllerConfigLoaded(
            controllerConfig: JSONObject
        )
    }

    fun getJsonConfig(configKey: String): JSONObject?

    fun getIntegerConfig(configKey: String): Int?

    fun getBooleanConfig(configKey: String): Boolean?

    fun getStringConfig(configKey: String): String?
}
