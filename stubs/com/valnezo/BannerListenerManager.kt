// Stand-in for the mediation SDK's core BannerListenerManager.
package com.valnezo

import com.valnezo.mediationsdk.sdk.LevelPlayBannerListener

open class BannerListenerManager {
    val listeners: MutableSet<LevelPlayBannerListener> = LinkedHashSet()

    fun addListener(listener: LevelPlayBannerListener?) {
        if (listener != null) listeners.add(listener)
    }

    companion object {
        private val instance = BannerListenerManager()

        @JvmStatic fun getInstance(): BannerListenerManager = instance
    }
}
