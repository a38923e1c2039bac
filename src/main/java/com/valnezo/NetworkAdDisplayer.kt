/*
 * Implements AdShower by passing every show request and availability check straight to
 * IronSourceNetwork with the same arguments.
 */
package com.valnezo

import android.app.Activity

import com.valnezo.sdk.IronSourceNetwork

class NetworkAdDisplayer : AdShower {
    override fun show(
        activity: Activity,
        adInstance: AdInstance2,
        showParams: Map<String, String>,
    ) = IronSourceNetwork.showAd(activity, adInstance, showParams)

    override fun canShow(adInstance: AdInstance2): Boolean = IronSourceNetwork.isAdAvailableForInstance(adInstance)
}
