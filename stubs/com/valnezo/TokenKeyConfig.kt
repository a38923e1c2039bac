// Stand-in for the mediation SDK's core TokenKeyConfig.
package com.valnezo


open class TokenKeyConfig {
    companion object {
        @JvmStatic fun getTokenKeys(): Any? = null
    }
}
