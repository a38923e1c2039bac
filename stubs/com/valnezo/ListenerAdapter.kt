// Stand-in for the mediation SDK's core ListenerAdapter.
package com.valnezo

import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener


open class ListenerAdapter {
    companion object {
        @JvmStatic fun wrap(listener: LevelPlayRewardedAdListener): AdEventListener = InterstitialListenerWrapper.wrap(listener)
    }
}
