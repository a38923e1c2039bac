// Stand-in for the Kuaishou ad SDK class InfoCollector (members from its callers).
package com.kwad.sdk.utils;

public class InfoCollector {
    public InfoCollector() {
    }
    public static com.kwad.sdk.config.model.AdInfoCache getAdInfoCache() { return null; }
    public static com.kwad.sdk.config.model.PackageNameProbe getPackageNameProbe() { return null; }
}
