// Stand-in for the mediation SDK's core AdLoadTaskListener: the outcome of a bidding banner load.
package com.valnezo

import com.unity3d.ironsourceads.banner.BannerAdView
import com.valnezo.mediationsdk.logger.IronSourceError

interface AdLoadTaskListener {
    fun onAdLoadSuccess(adObject: BannerAdView)

    fun onAdLoadFailed(error: IronSourceError)
}
