// Stand-in for the Kuaishou ad SDK class CrashPackageMarker (members from its callers).
package com.kwad.sdk.crash;

public class CrashPackageMarker {
    public CrashPackageMarker() {
    }
}
