// Stand-in for the mediation SDK's core NativeAdListenerAdapter.
package com.valnezo

import com.valnezo.mediationsdk.ads.nativead.internal.InternalNativeAdListener


open class NativeAdListenerAdapter(val nativeAdListener: InternalNativeAdListener) {
}
