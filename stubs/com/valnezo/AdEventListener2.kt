// Stand-in for the mediation SDK's core AdEventListener2.
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError


open class AdEventListener2 {
    open fun onAdUnitLoaded(adUnitInfo: AdUnitInfo): Unit {}
    open fun onReady(): Unit {}
    open fun onFailed(error: IronSourceError?): Unit {}
    open fun onExpanded(): Unit {}
    open fun onOpened(): Unit {}
    open fun onClosed(): Unit {}
    open fun onAdLoadFailed(error: IronSourceError?): Unit {}
}
