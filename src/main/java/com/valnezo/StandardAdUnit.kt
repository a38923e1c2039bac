package com.valnezo

/**
 * Always reports the INTERSTITIAL ad format, whatever load data it is given.
 */
class StandardAdUnit(adInternalInfo: AdLoadData) :
    AbstractNativeAdUnit(adInternalInfo) {
    override val adFormat: AdFormat
        get() = AdFormat.INTERSTITIAL
}
