// Stand-in for the mediation SDK's bidding API banner view.
package com.unity3d.ironsourceads.banner;

public class BannerAdView {
    private final Object params;

    public BannerAdView(Object params) {
        this.params = params;
    }

    public String getAdInfo() {
        return String.valueOf(params);
    }
}
