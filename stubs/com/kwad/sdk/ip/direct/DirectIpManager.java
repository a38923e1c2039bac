// Stand-in for the Kuaishou ad SDK class DirectIpManager (members from its callers).
package com.kwad.sdk.ip.direct;

public class DirectIpManager {
    public DirectIpManager() {
    }
    public static java.lang.Object getBackUpAvgTime() { return null; }
    public static java.lang.Object getBestTime() { return null; }
    public static java.lang.String getCurrentIp() { return null; }
    public static java.lang.Object getRecommendAvgTime() { return null; }
}
