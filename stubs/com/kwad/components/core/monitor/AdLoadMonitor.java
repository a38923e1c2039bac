// Stand-in for the Kuaishou ad SDK class AdLoadMonitor (members from its callers).
package com.kwad.components.core.monitor;

public class AdLoadMonitor {
    public AdLoadMonitor() {
    }
    private static final com.kwad.components.core.monitor.AdLoadMonitor INSTANCE = new com.kwad.components.core.monitor.AdLoadMonitor();
    public static com.kwad.components.core.monitor.AdLoadMonitor getInstance() { return INSTANCE; }
    public void reportLoadTime(com.kwad.sdk.core.response.model.AdTemplate adTemplate, long duration) {}
}
