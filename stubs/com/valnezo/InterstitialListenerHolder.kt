// Stand-in for the mediation SDK's core demand-only interstitial listener holder (it stands as the listener of its instance).
package com.valnezo

import com.valnezo.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener

open class InterstitialListenerHolder(listener: ISDemandOnlyInterstitialListener? = null) :
    AdListenerSetter.AdListenerHolder<ISDemandOnlyInterstitialListener>(), ISDemandOnlyInterstitialListener {
    init {
        listener?.let { setListener(it) }
    }
}
