// Stand-in for the Pangle ad SDK class EventReporter (members from its callers).
package com.bytedance.sdk.openadsdk.helper;

public class EventReporter {
    public EventReporter() {
    }
    public void cancelDownload() {}
    public void closeAd() {}
    public void downloadApp(org.json.JSONObject parameters) {}
    public org.json.JSONObject getAdInfo() { return null; }
    public Object getAppVersion() { return null; }
    public android.content.Context getContext() { return null; }
    public com.bytedance.sdk.openadsdk.helper.BaseHandler getController() { return null; }
    public String getDeviceBrand() { return null; }
    public String getDeviceId() { return null; }
    public String getDeviceModel() { return null; }
    public java.util.Map<String, String> getExtraInfo() { return null; }
    public static Object getInstance() { return null; }
    public org.json.JSONObject getNetworkInfo() { return null; }
    public String getOsVersion() { return null; }
    public org.json.JSONObject getRewardInfo() { return null; }
    public org.json.JSONObject getScreenInfo() { return null; }
    public org.json.JSONObject getUserData() { return null; }
    public org.json.JSONObject getViewRect() { return null; }
    public org.json.JSONObject getViewState() { return null; }
    public org.json.JSONObject getVolumeInfo() { return null; }
    public void installApp(org.json.JSONObject parameters) {}
    public boolean isGyroEnabled() { return false; }
    public boolean isShaking() { return false; }
    public void muteAudio() {}
    public void onPlayFinished() {}
    public void onReady() {}
    public void onRewardGranted() {}
    public void openLink(org.json.JSONObject parameters) {}
    public void openStore(org.json.JSONObject parameters) {}
    public void pauseMedia() {}
    public org.json.JSONObject queryDownloadStatus(org.json.JSONObject parameters) { return null; }
    public org.json.JSONObject queryInstallStatus(org.json.JSONObject parameters) { return null; }
    public static void reportAdEvent(com.bytedance.sdk.openadsdk.core.ad.AdInfo adInfo, String eventTag, String eventLabel) {}
    public static void reportAdEvent(com.bytedance.sdk.openadsdk.core.widget.webclient.AdInfo2 adInfo, String eventTag, String eventLabel) {}
    public void reportClick(org.json.JSONObject parameters) {}
    public static void reportError(String tag, String message) {}
    public void reportError(org.json.JSONObject parameters) {}
    public void reportEvent(String event, org.json.JSONObject extra) {}
    public static Object reportEvent(com.bytedance.sdk.openadsdk.core.adconfig.Config config, String requestInfo, String eventId, org.json.JSONObject eventInfo) { return null; }
    public void reportProgress(org.json.JSONObject parameters) {}
    public static void report(com.bytedance.sdk.openadsdk.core.ad.AdInfo adInfo, String eventTag, String event) {}
    public static void reportWithExtra(com.bytedance.sdk.openadsdk.core.ad.AdInfo adInfo, String eventTag, String eventLabel, String scheme) {}
    public void resumeMedia() {}
    public void sendEvent(String name, org.json.JSONObject payload) {}
    public void sendLog(org.json.JSONObject parameters) {}
    public void setOptions(org.json.JSONObject options) { this.vOptions = options; }
    public void setOrientation(org.json.JSONObject orientation) { this.vOrientation = orientation; }
    public void showDialog(org.json.JSONObject parameters) {}
    public void skipAd() {}
    public void startCountdown() {}
    public void stopCountdown() {}
    public void trackEvent(org.json.JSONObject parameters) {}
    public void unmuteAudio() {}
    public void updateConfig(org.json.JSONObject json) {}
    public void updateLayout(org.json.JSONObject parameters) {}
    private org.json.JSONObject vOptions;
    private org.json.JSONObject vOrientation;
}
