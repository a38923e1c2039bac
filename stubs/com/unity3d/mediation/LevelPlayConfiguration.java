// Stand-in for the mediation SDK's public API LevelPlayConfiguration.
package com.unity3d.mediation;

public class LevelPlayConfiguration {
    private final boolean isAdQualityEnabled;

    public LevelPlayConfiguration(boolean isAdQualityEnabled) {
        this.isAdQualityEnabled = isAdQualityEnabled;
    }

    public boolean isAdQualityEnabled() {
        return isAdQualityEnabled;
    }
}
