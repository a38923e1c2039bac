// Stand-in for the mediation SDK's core SecurityConfig.
package com.valnezo


open class SecurityConfig {
    companion object {
        @JvmStatic fun getInstance(): Any? = null
    }
}
