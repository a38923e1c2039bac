// Stand-in for the mediation SDK's core AdapterDescriptor: the interstitial adapter settings of one network.
package com.valnezo

open class AdapterDescriptor(val adapterConfig: AdapterConfig, val config: InterstitialConfig) : AdNetworkSettings {
    override val isEnabled: Boolean
        get() = !adapterConfig.isDisabled()

    override val adapterName: String
        get() = adapterConfig.getAdapterName()
}
