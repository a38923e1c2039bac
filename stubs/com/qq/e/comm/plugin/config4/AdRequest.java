// Stand-in for the GDT SDK's ad load request (the key its load reports are grouped under).
package com.qq.e.comm.plugin.config4;

public class AdRequest extends com.qq.e.comm.plugin.ad.AdItem {

    private final String requestKey;
    private String placementId;
    private boolean fastLoad;

    public AdRequest(String requestKey) {
        this.requestKey = requestKey;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean isFastLoad() {
        return fastLoad;
    }
}
