// Stand-in for the Kuaishou ad SDK class AdConfig (members from its callers).
package com.kwad.components.ad.config;

public class AdConfig {
    public AdConfig() {
    }
    public static java.lang.String getLogoUrl() { return null; }
}
