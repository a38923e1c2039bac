// Stand-in for the Kuaishou ad SDK class ScrollMonitor (members from its callers).
package com.kwad.sdk.core.scroll;

public class ScrollMonitor {
    public ScrollMonitor() {
    }
    public ScrollMonitor(float p0) {
    }
    public void reset() {}
    public com.kwad.sdk.core.scroll.ScrollMonitor setObserver(com.kwad.sdk.core.scroll.ScrollObserver p0) { return null; }
    public void setScreenPmin(float p0) {}
    public void start(android.content.Context p0) {}
}
