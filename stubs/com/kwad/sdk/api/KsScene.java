// Stand-in for the Kuaishou ad SDK class KsScene (members from its callers).
package com.kwad.sdk.api;

public class KsScene {
    public KsScene() {
    }
    public long getPosId() { return 0L; }
}
