// Stand-in for the Kuaishou ad SDK class Config (members from its callers).
package com.kwad.components.ad.reward.n;

public class Config {
    public Config() {
    }
}
