// Stand-in for the mediation SDK's core ad callback relay (one per process; it logs each callback it relays).
package com.valnezo;

import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.logger.IronLog;

public class AdCallbackRelay {
    private static final AdCallbackRelay INSTANCE = new AdCallbackRelay();

    public static AdCallbackRelay getInstance() {
        return INSTANCE;
    }

    private void relay(String callback, AdInfo adInfo) {
        IronLog.CALLBACK.info(callback + " " + adInfo);
    }

    public void onAdClicked(AdInfo adInfo) {
        relay("onAdClicked", adInfo);
    }

    public void onAdClosed(AdInfo adInfo) {
        relay("onAdClosed", adInfo);
    }

    public void onAdShowSucceeded(AdInfo adInfo) {
        relay("onAdShowSucceeded", adInfo);
    }

    public void onAdEnded(AdInfo adInfo) {
        relay("onAdEnded", adInfo);
    }

    public void onAdVisible(AdInfo adInfo) {
        relay("onAdVisible", adInfo);
    }
}
