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
    public int getLiveFlags(com.bytedance.sdk.openadsdk.core.interaction2.AdController controller) { return 0; }
    public Object getLiveInfo() { return null; }
    public int getLiveStatus(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo adInfo) { return 0; }
    public int getLiveStatus(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return 0; }
    public int getMode() { return 0; }
    public int getPlayStrategy() { return 0; }
    public String getVersion() { return null; }
    public int init(com.bytedance.sdk.openadsdk.core.live.callback.LiveCallback callback, boolean initFlag) { return 0; }
    public boolean isLiveAd(com.bytedance.sdk.openadsdk.core.adconfig.Config config) { return false; }
    public boolean isMatched(String clickId, int skipTime) { return false; }
    public int launchLive(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, java.util.Map<String,Object> extraMap) { return 0; }
    public int openLive(String liveId) { return 0; }
    public void report(android.view.View view, Object resourceRecord, java.util.Map<String,Object> trackData, java.util.Map<String,Object> extras) {}
    public int handleLive(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, java.util.Map<String,Object> trackData) { return 0; }
    public boolean isLiveSdkReady(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public void reportWatchDuration(String event, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, long uploadTime) {
        com.bytedance.sdk.openadsdk.core.log.AdLogger.logInfo(event, String.valueOf(uploadTime));
    }
}
