// Stand-in for the mediation SDK's core ApplicationConfigurations.
package com.valnezo;

public class ApplicationConfigurations {
    private final ImpressionDataConfigurations impressionDataConfigurations;

    public ApplicationConfigurations() {
        this(null);
    }

    public ApplicationConfigurations(ImpressionDataConfigurations impressionDataConfigurations) {
        this.impressionDataConfigurations = impressionDataConfigurations;
    }

    public ImpressionDataConfigurations getImpressionDataConfigurations() {
        return impressionDataConfigurations;
    }
}
