// Stand-in for the mediation SDK's core demand-only rewarded-video listener holder (it stands as the listener of its instance).
package com.valnezo

import com.valnezo.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener

open class RewardedVideoListenerHolder(listener: ISDemandOnlyRewardedVideoListener? = null) :
    AdListenerSetter.AdListenerHolder<ISDemandOnlyRewardedVideoListener>(), ISDemandOnlyRewardedVideoListener {
    init {
        listener?.let { setListener(it) }
    }
}
