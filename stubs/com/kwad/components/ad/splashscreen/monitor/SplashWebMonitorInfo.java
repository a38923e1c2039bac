// Stand-in for the Kuaishou ad SDK class SplashWebMonitorInfo (members from its callers).
package com.kwad.components.ad.splashscreen.monitor;

public class SplashWebMonitorInfo {
    public long durationMs;
    public java.lang.String errorMsg;
    public java.lang.String event;
    public java.lang.String sceneId;
    public int status;
    public int timeType;
    public java.lang.String url;
    public SplashWebMonitorInfo() {
    }
}
