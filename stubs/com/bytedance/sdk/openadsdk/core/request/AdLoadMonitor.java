// Stand-in for the Pangle ad SDK class AdLoadMonitor (members from its callers).
package com.bytedance.sdk.openadsdk.core.request;

public class AdLoadMonitor {
    private static final AdLoadMonitor INSTANCE = new AdLoadMonitor();
    private int vLastCacheResult;
    public AdLoadMonitor() {
    }
    public static AdLoadMonitor getInstance() { return INSTANCE; }
    public void recordCacheResult(int lastCacheResult) { this.vLastCacheResult = lastCacheResult; }
    public int getLastCacheResult() { return vLastCacheResult; }
    public void reportEvent(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String event, org.json.JSONObject extra) {
        android.util.Log.d("AdLoadMonitor", event + " " + extra);
    }
}
