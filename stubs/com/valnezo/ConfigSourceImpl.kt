// Stand-in for the mediation SDK's core controller config source (values from the last controller config).
package com.valnezo

import org.json.JSONObject

open class ConfigSourceImpl : ConfigSource, ConfigSource.ControllerConfigListener {
    @Volatile
    private var config = JSONObject()

    var controllerInitDelay: Int = 0

    override fun onControllerConfigLoaded(controllerConfig: JSONObject) {
        config = controllerConfig
    }

    override fun getJsonConfig(configKey: String): JSONObject? = config.optJSONObject(configKey)

    override fun getIntegerConfig(configKey: String): Int? =
        if (config.has(configKey)) config.optInt(configKey) else null

    override fun getBooleanConfig(configKey: String): Boolean? =
        if (config.has(configKey)) config.optBoolean(configKey) else null

    override fun getStringConfig(configKey: String): String? =
        if (config.has(configKey)) config.optString(configKey) else null
}
