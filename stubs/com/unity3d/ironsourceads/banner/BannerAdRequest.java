// Stand-in for the mediation SDK's bidding API banner load request.
package com.unity3d.ironsourceads.banner;

import com.unity3d.ironsourceads.AdSize;

import java.util.UUID;

public class BannerAdRequest {
    private final String instanceId;
    private final String adm;
    private final AdSize size;
    private final String providerName = "ironSource";
    private final UUID adId = UUID.randomUUID();

    public BannerAdRequest(String instanceId, String adm, AdSize size) {
        this.instanceId = instanceId;
        this.adm = adm;
        this.size = size;
    }

    public String getInstanceId() { return instanceId; }
    public String getAdm() { return adm; }
    public AdSize getSize() { return size; }
    public String getProviderName() { return providerName; }
    public UUID getAdId() { return adId; }
}
