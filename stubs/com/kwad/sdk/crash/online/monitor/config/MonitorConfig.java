// Stand-in for the Kuaishou ad SDK class MonitorConfig (members from its callers).
package com.kwad.sdk.crash.online.monitor.config;

public class MonitorConfig extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.util.List allowClassNames;
    public java.util.List allowKeywords;
    public java.util.List blockConfigList;
    public java.util.List denyClassNames;
    public java.util.List denyKeywords;
    public int maxCount;
    public int monitorFlags;
    public int sampleRate;
    public double threshold;
    public MonitorConfig() {
    }
}
