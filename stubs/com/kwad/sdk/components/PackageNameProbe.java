// Stand-in for the Kuaishou ad SDK class PackageNameProbe (members from its callers).
package com.kwad.sdk.components;

public class PackageNameProbe {
    public PackageNameProbe() {
    }
    public com.kwad.sdk.core.crypto.PayloadCipher getPayloadCipher() { return null; }
}
