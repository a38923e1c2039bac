// Stand-in for the mediation SDK's core callbacks of a fullscreen instance to its ad unit.
package com.valnezo

import com.unity3d.mediation.rewarded.LevelPlayReward
import com.valnezo.mediationsdk.logger.IronSourceError

interface FullscreenCallbacks {
    fun onAdClicked(instance: AdInstance) {}
    fun onAdShowFailed(fullscreenInstance: FullscreenAdInstance, error: IronSourceError) {}
    fun onAdOpened(instance: AdInstance) {}
    fun onAdShown(fullscreenInstance: FullscreenAdInstance) {}
    fun onAdClosed(fullscreenInstance: FullscreenAdInstance) {}
    fun onAdRewarded(fullscreenInstance: FullscreenAdInstance, reward: LevelPlayReward) {}
}
