// Stand-in for the mediation SDK's description of one auction instance (ad unit, provider, metadata).
package com.valnezo;

public class InstanceInfo {
    private final String adUnitName;
    private final String providerId;
    private final String metadata;

    public InstanceInfo(String adUnitName, String providerId, String metadata) {
        this.adUnitName = adUnitName;
        this.providerId = providerId;
        this.metadata = metadata;
    }

    public String getAdUnitName() {
        return adUnitName;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getMetadata() {
        return metadata;
    }
}
