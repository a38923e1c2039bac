// Stand-in for the mediation SDK's core impression data settings: on/off and the address impressions go to.
package com.valnezo;

public class ImpressionDataConfigurations {
    private final boolean enabled;
    private final String placementId;

    public ImpressionDataConfigurations(boolean enabled, String placementId) {
        this.enabled = enabled;
        this.placementId = placementId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getPlacementId() {
        return placementId;
    }
}
