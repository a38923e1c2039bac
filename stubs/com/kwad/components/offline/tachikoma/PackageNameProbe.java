// Stand-in for the Kuaishou ad SDK class PackageNameProbe (members from its callers).
package com.kwad.components.offline.tachikoma;

public class PackageNameProbe {
    public PackageNameProbe() {
    }
    public PackageNameProbe(com.kwad.sdk.components.TachikomaInvokeCallback callback) {
    }
}
