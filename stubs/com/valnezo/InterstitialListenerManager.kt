// Stand-in for the mediation SDK's core InterstitialListenerManager.
package com.valnezo

import com.valnezo.mediationsdk.sdk.LevelPlayInterstitialListener

open class InterstitialListenerManager {
    val listeners: MutableSet<LevelPlayInterstitialListener> = LinkedHashSet()

    fun addListener(listener: LevelPlayInterstitialListener?) {
        if (listener != null) listeners.add(listener)
    }

    companion object {
        private val instance = InterstitialListenerManager()

        @JvmStatic fun getInstance(): InterstitialListenerManager = instance
    }
}
