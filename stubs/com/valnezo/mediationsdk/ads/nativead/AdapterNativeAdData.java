// Stand-in for the mediation SDK's core AdapterNativeAdData.
package com.valnezo.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
