// Stand-in for the mediation SDK's core SettingsStore.
package com.valnezo

import java.util.concurrent.ConcurrentHashMap

open class SettingsStore {
    private val values = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun get(key: String): String? = values[key]

    companion object {
        private val instance = SettingsStore()

        @JvmStatic fun getInstance(): SettingsStore = instance
    }
}
