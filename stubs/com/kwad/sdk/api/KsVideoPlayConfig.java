// Stand-in for the Kuaishou ad SDK class KsVideoPlayConfig (members from its callers).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public KsVideoPlayConfig() {
    }
}
