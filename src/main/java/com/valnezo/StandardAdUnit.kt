/*
 * A native ad unit whose buildAdData always reports the interstitial format.
 */
package com.valnezo

class StandardAdUnit(adInternalInfo: AdLoadData) :
    AbstractNativeAdUnit(adInternalInfo) {
    override fun buildAdData(): AdFormat = AdFormat.INTERSTITIAL
}
