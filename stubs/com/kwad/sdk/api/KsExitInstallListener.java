// Stand-in for the Kuaishou ad SDK class KsExitInstallListener (members from its callers).
package com.kwad.sdk.api;

public class KsExitInstallListener {
    public KsExitInstallListener() {
    }
}
