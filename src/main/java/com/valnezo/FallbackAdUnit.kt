/*
 * Native ad unit whose buildAdData always reports the FALLBACK ad format.
 */
package com.valnezo

class FallbackAdUnit(adInternalInfo: AdLoadData) : AbstractNativeAdUnit(adInternalInfo) {
    override fun buildAdData(): AdFormat {
        return AdFormat.FALLBACK
    }
}
