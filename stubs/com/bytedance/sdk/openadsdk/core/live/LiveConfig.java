// Stand-in for the Pangle ad SDK class LiveConfig (members from its callers).
package com.bytedance.sdk.openadsdk.core.live;

public class LiveConfig {
    public LiveConfig() {
    }
    public int getAuthStatus() { return 0; }
    public int getClickStrategy() { return 0; }
    public int getInitState() { return 0; }
    private static final LiveConfig INSTANCE = new LiveConfig();
    public static com.bytedance.sdk.openadsdk.core.live.LiveConfig getInstance() { return INSTANCE; }
    public int getLiveFlags(com.bytedance.sdk.openadsdk.core.interaction2.AdController p0) { return 0; }
    public Object getLiveInfo() { return null; }
    public int getLiveStatus(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo p0) { return 0; }
    public int getLiveStatus(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return 0; }
    public int getMode() { return 0; }
    public int getPlayStrategy() { return 0; }
    public String getVersion() { return null; }
    public int init(com.bytedance.sdk.openadsdk.core.live.callback.LiveCallback p0, boolean p1) { return 0; }
    public boolean isLiveAd(com.bytedance.sdk.openadsdk.core.adconfig.Config p0) { return false; }
    public boolean isMatched(String p0, int p1) { return false; }
    public int launchLive(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, java.util.Map<String,Object> p2) { return 0; }
    public int openLive(String p0) { return 0; }
    public void report(android.view.View p0, Object p1, java.util.Map<String,Object> p2, java.util.Map<String,Object> p3) {}
    public int handleLive(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, java.util.Map<String,Object> p2) { return 0; }
    public boolean isLiveSdkReady(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
    public void reportWatchDuration(String p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, long p2) {
        com.bytedance.sdk.openadsdk.core.log.AdLogger.logInfo(p0, String.valueOf(p2));
    }
}
