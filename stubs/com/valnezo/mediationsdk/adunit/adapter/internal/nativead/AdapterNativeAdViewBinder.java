// Stand-in for the mediation SDK's core AdapterNativeAdViewBinder.
package com.valnezo.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
