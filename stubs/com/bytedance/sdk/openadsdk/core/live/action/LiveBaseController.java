// Stand-in for the Pangle ad SDK class LiveBaseController (members from its callers).
package com.bytedance.sdk.openadsdk.core.live.action;

public class LiveBaseController {
    protected com.bykv.vk.openvk.api.proto.Caller caller;
    protected java.lang.ref.WeakReference<com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2> adInfoRef;
    protected String uniqueId;
    protected String liveId;
    protected String adKey;
    protected String remoteConfig;
    protected org.json.JSONObject extraInfo;

    public LiveBaseController() {
    }
    public void setCaller(com.bykv.vk.openvk.api.proto.Caller caller) { this.caller = caller; }
    // The ad the live room was opened for.
    public void bindAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, String adKey) {
        this.adInfoRef = new java.lang.ref.WeakReference<>(ad);
        this.uniqueId = ad == null ? null : ad.getUniqueId();
        this.adKey = adKey;
    }
    public void applyRemoteConfig(String config) { this.remoteConfig = config; }
    public String getRemoteConfig() { return remoteConfig; }
    public org.json.JSONObject getExtraInfo() { return null; }
    public int getState() { return 0; }
    public int getStatus() { return 0; }
    public boolean isReady() { return false; }
    public void notifyStarted() {}
    public int sendEvent(com.bytedance.sdk.openadsdk.core.live.bridge.LiveEvent type, boolean canAutoPlay) { return 0; }
    public void startLive() {}
}
