// Stand-in for the mediation SDK's bidding API rewarded load request.
package com.unity3d.ironsourceads.rewarded;

import java.util.UUID;

public class RewardedAdRequest {
    private final String instanceId;
    private final String adm;
    private final String providerName = "ironSource";
    private final UUID adId = UUID.randomUUID();

    public RewardedAdRequest(String instanceId, String adm) {
        this.instanceId = instanceId;
        this.adm = adm;
    }

    public String getInstanceId() { return instanceId; }
    public String getAdm() { return adm; }
    public String getProviderName() { return providerName; }
    public UUID getAdId() { return adId; }
}
