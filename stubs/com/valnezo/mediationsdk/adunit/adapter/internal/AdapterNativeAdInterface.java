// Stand-in for the mediation SDK's core AdapterNativeAdInterface.
package com.valnezo.mediationsdk.adunit.adapter.internal;

public interface AdapterNativeAdInterface {
}
