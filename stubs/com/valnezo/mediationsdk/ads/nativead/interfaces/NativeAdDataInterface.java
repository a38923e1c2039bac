// Stand-in for the mediation SDK's core NativeAdDataInterface.
package com.valnezo.mediationsdk.ads.nativead.interfaces;

public interface NativeAdDataInterface {
}
