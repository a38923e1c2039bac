// Stand-in for the Kuaishou ad SDK class MonitorInfo (members from its callers).
package com.kwad.sdk.crash.online.monitor.config;

public class MonitorInfo {
    public java.lang.String appId;
    public java.lang.String param1;
    public java.lang.String param2;
    public java.lang.String param3;
    public java.lang.String param4;
    public java.lang.String param5;
    public java.lang.String param6;
    public MonitorInfo() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
