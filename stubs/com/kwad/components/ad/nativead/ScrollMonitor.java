// Stand-in for the Kuaishou ad SDK class ScrollMonitor (members from its callers).
package com.kwad.components.ad.nativead;

public class ScrollMonitor {
    public ScrollMonitor() {
    }
}
