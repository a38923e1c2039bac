// Stand-in for the mediation SDK's core list of bidder token keys (none configured here).
package com.valnezo

open class TokenKeyConfig {
    companion object {
        @JvmStatic fun getTokenKeys(): Array<String> = emptyArray()
    }
}
