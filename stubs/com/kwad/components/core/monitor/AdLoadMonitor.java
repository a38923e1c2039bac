// Stand-in for the Kuaishou ad SDK class AdLoadMonitor (members from its callers).
package com.kwad.components.core.monitor;

public class AdLoadMonitor {
    public AdLoadMonitor() {
    }
    public static com.kwad.components.core.monitor.AdLoadMonitor getInstance() { return null; }
    public void reportLoadTime(com.kwad.sdk.core.response.model.AdTemplate p0, long p1) {}
}
