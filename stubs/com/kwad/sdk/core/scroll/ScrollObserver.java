// Stand-in for the Kuaishou ad SDK class ScrollObserver (members from its callers).
package com.kwad.sdk.core.scroll;

public class ScrollObserver {
    public ScrollObserver() {
    }
    public void onScrollChanged(double offset) {}
    public void onScrollIdle() {}
}
