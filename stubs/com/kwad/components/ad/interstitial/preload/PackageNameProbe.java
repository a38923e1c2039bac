// Stand-in for the Kuaishou ad SDK class PackageNameProbe (members from its callers).
package com.kwad.components.ad.interstitial.preload;

public class PackageNameProbe {
    public PackageNameProbe() {
    }
}
