/*
 * NetworkAdapter that hands loads to IronSourceNetwork with the load parameters' params() and uses
 * the network's version as its name.
 */
package com.valnezo

import com.valnezo.sdk.IronSourceNetwork

class SdkNetworkAdapter : NetworkAdapter {

    override fun load(adInstance: AdInstance2, loadParams: LoadParams) =
        IronSourceNetwork.loadAd(adInstance, loadParams.params())

    override val name: String get() = IronSourceNetwork.getVersion()
}
