// Stand-in for the mediation SDK's core feature toggle consulted for the advertising id opt-out reason.
package com.valnezo;

public class FeatureToggle {
    public static final FeatureToggle instance = new FeatureToggle();

    private volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }
}
