// Stand-in for the Pangle ad SDK class AdConfigHolder (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdConfigHolder {
    private static final AdConfigHolder INSTANCE = new AdConfigHolder();
    public AdConfigHolder() {
    }
    public static AdConfigHolder get() { return INSTANCE; }
    public static AdConfigHolder getInstance() { return INSTANCE; }
    private volatile long videoProgress;
    public void setVideoProgress(long videoProgress) { this.videoProgress = videoProgress; }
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
    public boolean isAdTypeFourAvailable(android.content.Context context) { return false; }
    public boolean isAdTypeSevenAvailable(android.content.Context context) { return false; }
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
    public com.bykv.vk.openvk.api.proto.Caller getCaller(int type) { return null; }
    public com.bytedance.sdk.openadsdk.bridge.api.config.PrivacyController getPrivacyController() { return null; }
    public com.bytedance.sdk.openadsdk.model.remote.config.AdConfig getAdConfig() { return null; }
    public com.bykv.vk.openvk.api.proto.Caller getStateCaller() { return null; }
    public boolean isRestrictedMode() { return false; }
    /** No setting is loaded here: the switch answers the caller's default. */
    public boolean isAdEnabled(boolean flag) { return flag; }
    public boolean isDebugMode() { return false; }
    public String getConfigJson() { return null; }
    public String getAppId() { return null; }
    public String getSdkVersion() { return null; }
    public String getPackageName() { return null; }
    public boolean isOptedOut() { return false; }
    public com.bykv.vk.openvk.api.proto.Caller getCleanupCaller() { return null; }
    public boolean isEnabled() { return false; }
    public boolean isPendingFlag() { return false; }
    public void setPendingFlag(boolean pendingFlag) {}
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
    private volatile DownloadBridge downloadBridge;
    /** The download SDK behind the core's download calls, started on the SDK's context at first use; null without a context. */
    public com.bykv.vk.openvk.api.proto.Bridge getDownloadBridge() {
        android.content.Context context = AdSdkContext.getContext();
        if (downloadBridge == null && context != null) {
            synchronized (this) {
                if (downloadBridge == null) {
                    downloadBridge = new DownloadBridge(context);
                }
            }
        }
        return downloadBridge;
    }
    /**
     * Hands the download presenter's calls on to the download SDK the repo holds: 5 binds the model to the
     * presenter's key and 4 unbinds it, 6 asks whether the URL is downloading, 16 and 17 run the click's action,
     * and for landing-page ads 19, 14, 18 and 13 ask, bind, unbind and show through the SDK's ad service. The
     * values of the presenter's query are told apart by their types; no call carries a status listener.
     */
    static final class DownloadBridge implements com.bykv.vk.openvk.api.proto.Bridge {
        DownloadBridge(final android.content.Context context) {
            // The download SDK starts on the main thread, and the host's part of its setup follows it there; these
            // configs do nothing (no toasts, no reports).
            com.ss.android.downloadlib.base.ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    com.ss.android.downloadlib.DownloadSdk.getInstance(context).getDownloadApi()
                            .setAppConfig(new com.ss.android.download.api.config.DownloadConfig())
                            .setNetworkConfig(new com.ss.android.download.api.config.NetworkConfig())
                            .setLogConfig(new com.ss.android.download.api.config.AppInfoConfig())
                            .setAppDownloadListener(new com.ss.android.download.api.config.DownloadUiConfig())
                            .setAdConfig(new com.ss.android.download.api.config.AdConfig())
                            .init();
                }
            });
        }
        private static <V> V value(java.util.Map<?, ?> query, Class<V> type) {
            for (Object v : query.values()) {
                if (type.isInstance(v)) return type.cast(v);
            }
            return null;
        }
        @Override
        public <T> T call(int methodId, com.bykv.vk.openvk.api.proto.ValueSet args, Class<T> callType) {
            android.content.Context context = AdSdkContext.getContext();
            java.util.Map<?, ?> q = args == null ? null : args.objectValue(0, java.util.Map.class);
            com.ss.android.downloadlib.DownloadSdk sdk = context == null ? null : com.ss.android.downloadlib.DownloadSdk.getInstance(context);
            boolean answer = false;
            if (q != null && sdk != null) {
                String text = value(q, String.class);
                Long id = value(q, Long.class);
                Integer key = value(q, Integer.class);
                com.ss.android.download.api.download.DownloadModel model = value(q, com.ss.android.download.api.download.DownloadModel.class);
                com.ss.android.download.api.download.DownloadEventConfig config = value(q, com.ss.android.download.api.download.DownloadEventConfig.class);
                com.ss.android.download.api.download.DownloadController controller = value(q, com.ss.android.download.api.download.DownloadController.class);
                com.ss.android.download.api.config.IDownloadButtonClickListener button = value(q, com.ss.android.download.api.config.IDownloadButtonClickListener.class);
                switch (methodId) {
                    case 5: if (model != null && key != null) sdk.startDownload(context, key, null, model); break;
                    case 4: if (key != null) sdk.updateStatus(text, key); break;
                    case 6: {
                        com.ss.android.socialbase.downloader.model.DownloadInfo info = sdk.getDownloadInfoByUrl(text);
                        answer = info != null && com.ss.android.socialbase.downloader.constants.DownloadStatus.isDownloading(info.getStatus());
                        break;
                    }
                    case 16:
                    case 17:
                        if (id != null && key != null) sdk.bindAdDownload(text, id, key, config, controller, value(q, com.ss.android.download.api.config.OnItemClickListener.class), button);
                        break;
                    case 19: answer = id != null && sdk.getAdService().hasDownload(id); break;
                    case 14: answer = id != null && key != null && sdk.getAdService().bindDownload(context, id, text, null, key); break;
                    case 18: answer = id != null && key != null && sdk.getAdService().unbindDownload(id, key); break;
                    case 13:
                        if (model != null && key != null) sdk.getAdService().showDialog(context, model.getDownloadUrl(), Boolean.TRUE.equals(value(q, Boolean.class)), model, config, controller, null, key, button);
                        break;
                    default: break;
                }
            }
            return callType == Boolean.class ? callType.cast(answer) : null;
        }
        @Override
        public com.bykv.vk.openvk.api.proto.ValueSet values() { return app.value.set.ValueSetBuilder.EMPTY_VALUES; }
    }
    public boolean isNetworkBlocked(int networkType) { return false; }
    public com.bykv.vk.openvk.api.proto.Bridge getBridge() { return null; }
    public com.bytedance.sdk.openadsdk.core.cache.ActivityMonitor getActivityMonitor() { return null; }
    public boolean isActivityAlive(android.app.Activity activity) { return false; }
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
    public void saveCacheKey(String urlKey, String cacheKey) {}
    public String getDefaultExtra() { return null; }
    public boolean isTemplateRenderEnabled(android.content.Context context) { return false; }
    public boolean isNetworkAvailable(android.content.Context context) { return false; }
    public boolean isEnabled(android.content.Context context) { return false; }
    public boolean isSdkEnabled(android.content.Context context) { return false; }
    public boolean isDebugLogEnabled() { return false; }
    public boolean isLogEnabled() { return false; }
    public boolean isDebuggable() { return false; }
    public Object getRenderConfig() { return null; }
    public Object getReportConfig() { return null; }
}
