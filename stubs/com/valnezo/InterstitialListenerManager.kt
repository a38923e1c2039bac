// Stand-in for the mediation SDK's core InterstitialListenerManager: the legacy interstitial listener goes to the
// SDK's interstitial dispatcher.
package com.valnezo

import com.valnezo.mediationsdk.sdk.LevelPlayInterstitialListener

open class InterstitialListenerManager {
    fun addListener(listener: LevelPlayInterstitialListener?) {
        InterstitialEventDispatcher.getInstance().setLevelPlayListener(listener)
    }

    companion object {
        private val instance = InterstitialListenerManager()

        @JvmStatic fun getInstance(): InterstitialListenerManager = instance
    }
}
