// Stand-in for the Kuaishou ad SDK class MonitorInfo2 (members from its callers).
package com.kwad.sdk.crash.online.monitor.config;

public class MonitorInfo2 {
    public com.kwad.sdk.crash.online.monitor.config.MonitorConfig monitorConfig;
    public MonitorInfo2() {
    }
}
