// Stand-in for the mediation SDK's core state contract of a fullscreen ad.
package com.valnezo

import android.app.Activity
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

interface LevelPlayAdCallback {
    fun getAdInfo(): LevelPlayAdInfo? = null
    fun getPlacementInfo(): AdPlacementInfo? = null
    fun loadAd() {}
    fun onAdClicked() {}
    fun onAdClosed() {}
    fun onAdDisplayFailed(error: LevelPlayAdError) {}
    fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {}
    fun onAdLoadFailed(error: LevelPlayAdError) {}
    fun onAdLoaded(adInfo: LevelPlayAdInfo) {}
    fun onAdReadyForShow() {}
    fun onAdShown() {}
    fun showAd(activity: Activity, placementName: String?) {}
}
