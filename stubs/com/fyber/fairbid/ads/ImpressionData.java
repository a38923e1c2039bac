// Stand-in for the FairBid SDK's impression data.
package com.fyber.fairbid.ads;

public interface ImpressionData {
    String getCreativeId();

    String getAdvertiserDomain();

    String getCampaignId();

    String getRenderingSdk();

    String getRenderingSdkVersion();

    String getDemandSource();

    String getVariantId();

    double getNetPayout();

    PlacementType getPlacementType();
}
