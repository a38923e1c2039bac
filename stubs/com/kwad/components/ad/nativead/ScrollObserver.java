// Stand-in for the Kuaishou ad SDK class ScrollObserver (members from its callers).
package com.kwad.components.ad.nativead;

public class ScrollObserver {
    public ScrollObserver() {
    }
}
