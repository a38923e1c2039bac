// Stand-in for the Kuaishou ad SDK class AppEnvironment (members from its callers).
package com.kwad.components.ad.reward.n;

public class AppEnvironment {
    public AppEnvironment() {
    }
}
