// Stand-in for the Kuaishou ad SDK class PackageNameProbe (members from its callers).
package com.kwad.sdk.core.crypto;

public class PackageNameProbe {
    public PackageNameProbe() {
    }
}
