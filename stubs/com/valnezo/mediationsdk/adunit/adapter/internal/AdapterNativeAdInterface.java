// Stand-in for the mediation SDK's core AdapterNativeAdInterface.
package com.valnezo.mediationsdk.adunit.adapter.internal;

import android.app.Activity;

import com.valnezo.mediationsdk.adunit.adapter.listener.NativeAdListener;
import com.valnezo.mediationsdk.adunit.adapter.utility.AdData;

public interface AdapterNativeAdInterface {
    void loadAd(AdData adData, Activity activity, NativeAdListener listener);

    void destroyAd(AdData adData);
}
