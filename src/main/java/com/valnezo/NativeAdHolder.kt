/*
 * Mutable holder pairing native ad data with its view binder. Both fields start as null until they
 * are assigned.
 */
package com.valnezo

import com.valnezo.mediationsdk.ads.nativead.AdapterNativeAdData
import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder

class NativeAdHolder {
    var nativeAdData: AdapterNativeAdData? = null
    var viewBinder: AdapterNativeAdViewBinder? = null
}
