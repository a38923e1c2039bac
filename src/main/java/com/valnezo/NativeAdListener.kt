/*
 * Receives native ad events: load success and shown with ad info, and load failure with an
 * IronSourceError.
 */
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdInfo

interface NativeAdListener {
    fun onAdLoaded(adInfo: LevelPlayAdInfo)
    fun onNativeAdLoadFailed(error: IronSourceError)
    fun onAdShown(adInfo: LevelPlayAdInfo)
}
