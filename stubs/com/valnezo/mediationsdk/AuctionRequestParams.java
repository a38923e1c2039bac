// Stand-in for the mediation SDK's core AuctionRequestParams: the fields set on an auction request.
package com.valnezo.mediationsdk;

public class AuctionRequestParams {
    private String adUnitId;
    private String adFormat;
    private boolean enabled;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdFormat(String adFormat) {
        this.adFormat = adFormat;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
