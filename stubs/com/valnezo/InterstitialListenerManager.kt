// Stand-in for the mediation SDK's core InterstitialListenerManager.
package com.valnezo


open class InterstitialListenerManager {
    companion object {
        @JvmStatic fun getInstance(): Any? = null
    }
}
