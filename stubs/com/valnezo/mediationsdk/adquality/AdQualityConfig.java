// Stand-in for the mediation SDK's core AdQualityConfig.
package com.valnezo.mediationsdk.adquality;

public class AdQualityConfig {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
