// Stand-in for the mediation SDK's core AdInfo (impression data of a shown ad).
package com.valnezo.mediationsdk.adunit.adapter.utility;

import com.valnezo.mediationsdk.impressionData.ImpressionData;

public class AdInfo {
    private final ImpressionData impressionData;
    private final String adUnit;

    public AdInfo() {
        this(null, null);
    }

    public AdInfo(ImpressionData impressionData, String adUnit) {
        this.impressionData = impressionData;
        this.adUnit = adUnit;
    }

    public ImpressionData getImpressionData() {
        return impressionData;
    }

    public String getAdUnit() {
        return adUnit;
    }
}
