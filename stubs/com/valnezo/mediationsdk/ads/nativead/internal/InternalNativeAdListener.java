// Stand-in for the mediation SDK's core InternalNativeAdListener.
package com.valnezo.mediationsdk.ads.nativead.internal;

public interface InternalNativeAdListener {
}
