// Stand-in for the Kuaishou ad SDK class ScrollMonitor (members from its callers).
package com.kwad.sdk.core.scroll;

public class ScrollMonitor {
    public ScrollMonitor() {
    }
    public ScrollMonitor(float screenPmin) {
    }
    public void reset() {}
    public com.kwad.sdk.core.scroll.ScrollMonitor setObserver(com.kwad.sdk.core.scroll.ScrollObserver observer) { return null; }
    public void setScreenPmin(float screenPmin) {}
    public void start(android.content.Context context) {}
}
