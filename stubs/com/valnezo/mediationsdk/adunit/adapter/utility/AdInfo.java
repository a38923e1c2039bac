// Stand-in for the mediation SDK's core AdInfo (impression data of a shown ad).
package com.valnezo.mediationsdk.adunit.adapter.utility;

import com.valnezo.mediationsdk.impressionData.ImpressionData;

public class AdInfo {
    private final ImpressionData impressionData;
    private final String adUnit;

    public AdInfo() {
        this(null, (String) null);
    }

    public AdInfo(ImpressionData impressionData, String adUnit) {
        this.impressionData = impressionData;
        this.adUnit = adUnit;
    }

    private com.valnezo.RevenueData revenueData;

    public AdInfo(ImpressionData impressionData, com.valnezo.RevenueData revenueData) {
        this(impressionData, (String) null);
        this.revenueData = revenueData;
    }

    public com.valnezo.RevenueData getRevenueData() {
        return revenueData;
    }

    public ImpressionData getImpressionData() {
        return impressionData;
    }

    public String getAdUnit() {
        return adUnit;
    }
}
