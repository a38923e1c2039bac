// Stand-in for the mediation SDK's core DebugInfoProvider.
package com.valnezo

import org.json.JSONObject

open class DebugInfoProvider {
    val debugInfo: JSONObject = JSONObject()

    companion object {
        private val instance = DebugInfoProvider()

        @JvmStatic fun getInstance(): DebugInfoProvider = instance
    }
}
