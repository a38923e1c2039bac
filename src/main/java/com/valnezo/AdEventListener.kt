package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdInfo

interface AdEventListener {
    /**
     * Only onAdInfoChanged has a default, a no-op. The other three must be implemented.
     */
    fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {}
    fun onAdLoaded()
    fun onAdFailed(error: IronSourceError)
    fun onAdDisplayed(adInfo: LevelPlayAdInfo)
}
