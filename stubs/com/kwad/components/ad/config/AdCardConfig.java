// Stand-in for the Kuaishou ad SDK class AdCardConfig (members from its callers).
package com.kwad.components.ad.config;

public class AdCardConfig {
    public AdCardConfig() {
    }
    public static java.lang.String getBuyButtonText() { return null; }
    public static java.lang.String getLogoUrl() { return null; }
}
