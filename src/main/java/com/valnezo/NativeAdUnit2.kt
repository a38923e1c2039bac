/*
 * A concrete native ad unit whose only addition is reporting NATIVE_AD as its format.
 */
package com.valnezo

class NativeAdUnit(adInternalInfo: AdLoadData?) : AbstractNativeAdUnit(adInternalInfo) {
    override fun getAdFormat(): AdFormat {
        return AdFormat.NATIVE_AD
    }
}
