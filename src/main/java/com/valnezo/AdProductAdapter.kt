/*
 * Native ad unit whose only own behavior is reporting NATIVE_AD as its format.
 */
package com.valnezo

class AdProductAdapter(adInternalInfo: AdLoadData) : AbstractNativeAdUnit(adInternalInfo) {
    override fun buildAdData(): AdFormat = AdFormat.NATIVE_AD
}
