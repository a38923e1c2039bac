/*
 * Reads the init mode from a JSON config. optInt falls back to InitMode.DEFAULT's value when the
 * key is missing or not an integer.
 */
package com.valnezo

import com.common.decrypt_string

import org.json.JSONObject

class InitConfig(config: JSONObject) {
    val mode: InitMode

    init {
        val defaultValue = InitMode.DEFAULT.value
        val rawMode = config.optInt(decrypt_string.decrypt(intArrayOf(38973, 80, 82, 89, 88)), defaultValue)
        mode = InitMode.fromValue(rawMode)
    }
}
