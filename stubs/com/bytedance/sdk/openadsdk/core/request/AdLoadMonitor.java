// Stand-in for the Pangle ad SDK class AdLoadMonitor (members from its callers).
package com.bytedance.sdk.openadsdk.core.request;

public class AdLoadMonitor {
    private static final AdLoadMonitor INSTANCE = new AdLoadMonitor();
    private int vLastCacheResult;
    public AdLoadMonitor() {
    }
    public static AdLoadMonitor getInstance() { return INSTANCE; }
    public void recordCacheResult(int p0) { this.vLastCacheResult = p0; }
    public int getLastCacheResult() { return vLastCacheResult; }
    public void reportEvent(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, String p1, org.json.JSONObject p2) {
        android.util.Log.d("AdLoadMonitor", p1 + " " + p2);
    }
}
