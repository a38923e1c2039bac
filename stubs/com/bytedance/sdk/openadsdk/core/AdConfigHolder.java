// Stand-in for the Pangle ad SDK class AdConfigHolder (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdConfigHolder {
    private static final AdConfigHolder INSTANCE = new AdConfigHolder();
    public AdConfigHolder() {
    }
    public static AdConfigHolder get() { return INSTANCE; }
    public static AdConfigHolder getInstance() { return INSTANCE; }
    private volatile long videoProgress;
    public void setVideoProgress(long p0) { this.videoProgress = p0; }
    private com.bytedance.sdk.openadsdk.core.cache.ActivityLifecycleTracker activityTracker;
    /** The tracker registered with the application on first use; null without a context. */
    public synchronized com.bytedance.sdk.openadsdk.core.cache.ActivityLifecycleTracker getActivityTracker() {
        if (activityTracker == null) {
            android.content.Context context = AdSdkContext.getContext();
            if (context == null || !(context.getApplicationContext() instanceof android.app.Application)) return null;
            activityTracker = new com.bytedance.sdk.openadsdk.core.cache.ActivityLifecycleTracker();
            ((android.app.Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(activityTracker);
        }
        return activityTracker;
    }
    public boolean isAdTypeFourAvailable(android.content.Context p0) { return false; }
    public boolean isAdTypeSevenAvailable(android.content.Context p0) { return false; }
    public String getConfiguredAppId() { return null; }
    public boolean isStackCheckDisabled() { return false; }
    private final PrivacySettings privacySettings = new PrivacySettings();
    public PrivacySettings getPrivacySettings() { return privacySettings; }
    /** Whether the host lets the SDK read device ids. */
    public static class PrivacySettings {
        private volatile boolean deviceIdAllowed = true;
        public boolean isDeviceIdAllowed() { return deviceIdAllowed; }
        public void setDeviceIdAllowed(boolean allowed) { this.deviceIdAllowed = allowed; }
    }
    public boolean isFeatureEnabled() { return false; }
    public com.bykv.vk.openvk.api.proto.Caller getCaller(int p0) { return null; }
    public com.bytedance.sdk.openadsdk.bridge.api.config.PrivacyController getPrivacyController() { return null; }
    public com.bytedance.sdk.openadsdk.model.remote.config.AdConfig getAdConfig() { return null; }
    public com.bykv.vk.openvk.api.proto.Caller getStateCaller() { return null; }
    public boolean isRestrictedMode() { return false; }
    public boolean isAdEnabled(boolean p0) { return false; }
    public boolean isDebugMode() { return false; }
    public String getConfigJson() { return null; }
    public String getAppId() { return null; }
    public String getSdkVersion() { return null; }
    public String getPackageName() { return null; }
    public boolean isOptedOut() { return false; }
    public com.bykv.vk.openvk.api.proto.Caller getCleanupCaller() { return null; }
    public boolean isEnabled() { return false; }
    public boolean isPendingFlag() { return false; }
    public void setPendingFlag(boolean p0) {}
    public boolean isDisabled() { return false; }
    private final SwitchState featureConfig = new SwitchState();
    public SwitchState getFeatureConfig() { return featureConfig; }
    public com.bykv.vk.openvk.api.proto.Bridge getRemoteBridge() { return null; }
    // Plugins registered by name, with their app id and version.
    private final java.util.Map<String, String[]> plugins = new java.util.HashMap<>();
    public void registerPlugin(String name, String appId, String version, Object extra) { plugins.put(name, new String[]{appId, version}); }
    public String[] getPlugin(String name) { return plugins.get(name); }
    private final RuntimeInfo runtimeInfo = new RuntimeInfo();
    public RuntimeInfo getRuntimeInfo() { return runtimeInfo; }
    public static class RuntimeInfo {
        private int mode;
        public int getMode() { return mode; }
        public void setMode(int mode) { this.mode = mode; }
    }
    public Object getLiveContext() { return null; }
    public android.app.Activity getTopActivity() { return null; }
    public String getConfigValue() { return null; }
    public com.bytedance.sdk.openadsdk.bridge.config.model.AdConfig getConfig() { return null; }
    public String getExtraValue() { return null; }
    public com.bykv.vk.openvk.api.proto.Bridge getDownloadBridge() { return null; }
    public boolean isNetworkBlocked(int p0) { return false; }
    public com.bykv.vk.openvk.api.proto.Bridge getBridge() { return null; }
    public com.bytedance.sdk.openadsdk.core.cache.ActivityMonitor getActivityMonitor() { return null; }
    public boolean isActivityAlive(android.app.Activity p0) { return false; }
    public boolean isUploadEnabled() { return false; }
    public boolean isDebugEnabled() { return false; }
    public boolean isShowNotification() { return false; }
    public com.bykv.vk.openvk.api.proto.Caller getCaller() { return null; }
    public org.json.JSONObject getPreloadConfig() { return new org.json.JSONObject(); }
    private final NetworkPolicy networkPolicy = new NetworkPolicy();
    public NetworkPolicy getNetworkPolicy() { return networkPolicy; }
    /** Per-url network policy of resource preloads; 0 means any network. */
    public static class NetworkPolicy {
        public int getPolicy(String url) { return 0; }
        @Override public String toString() { return "0"; }
    }
    public void saveCacheKey(String p0, String p1) {}
    public String getDefaultExtra() { return null; }
    public boolean isTemplateRenderEnabled(android.content.Context p0) { return false; }
    public boolean isNetworkAvailable(android.content.Context p0) { return false; }
    public boolean isEnabled(android.content.Context p0) { return false; }
    public boolean isSdkEnabled(android.content.Context p0) { return false; }
    public boolean isDebugLogEnabled() { return false; }
    public boolean isLogEnabled() { return false; }
    public boolean isDebuggable() { return false; }
    public Object getRenderConfig() { return null; }
    public Object getReportConfig() { return null; }
}
