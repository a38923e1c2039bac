package com.valnezo

import com.valnezo.sdk.IronSourceNetwork

class SdkNetworkAdapter : NetworkAdapter {

    /**
     * Delegates to IronSourceNetwork, passing the params taken from loadParams.
     */
    override fun loadAd(adInstance: AdInstance2, loadParams: LoadParams) =
        IronSourceNetwork.loadAd(adInstance, loadParams.params())

    override fun getVersion(): String = IronSourceNetwork.getVersion()
}
