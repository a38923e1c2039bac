// Stand-in for the mediation SDK's core DebugInfoProvider.
package com.valnezo


open class DebugInfoProvider {
    companion object {
        @JvmStatic fun getInstance(): Any? = null
    }
}
