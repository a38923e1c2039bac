// Stand-in for the mediation SDK's core SecurityConfig: holds the key used for encrypted payloads.
package com.valnezo


open class SecurityConfig {
    private var key: String = ""

    fun getKey(): String = key

    companion object {
        private val instance = SecurityConfig()

        @JvmStatic fun getInstance(): SecurityConfig = instance
    }
}
