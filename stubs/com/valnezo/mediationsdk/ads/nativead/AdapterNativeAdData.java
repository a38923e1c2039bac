// Stand-in for the mediation SDK's core AdapterNativeAdData.
package com.valnezo.mediationsdk.ads.nativead;

import com.valnezo.mediationsdk.ads.nativead.interfaces.NativeAdDataInterface;

public class AdapterNativeAdData {
    private final String title;
    private final String advertiser;
    private final String body;
    private final String callToAction;
    private final NativeAdDataInterface.Image icon;

    public AdapterNativeAdData() {
        this(null, null, null, null, null);
    }

    public AdapterNativeAdData(String title, String advertiser, String body, String callToAction,
                               NativeAdDataInterface.Image icon) {
        this.title = title;
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public NativeAdDataInterface.Image getIcon() {
        return icon;
    }
}
