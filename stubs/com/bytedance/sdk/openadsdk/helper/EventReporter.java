// Stand-in for the Pangle ad SDK class EventReporter (members from its callers).
package com.bytedance.sdk.openadsdk.helper;

public class EventReporter {
    public EventReporter() {
    }
    public void cancelDownload() {}
    public void closeAd() {}
    public void downloadApp(org.json.JSONObject p0) {}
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
    public void installApp(org.json.JSONObject p0) {}
    public boolean isGyroEnabled() { return false; }
    public boolean isShaking() { return false; }
    public void muteAudio() {}
    public void onPlayFinished() {}
    public void onReady() {}
    public void onRewardGranted() {}
    public void openLink(org.json.JSONObject p0) {}
    public void openStore(org.json.JSONObject p0) {}
    public void pauseMedia() {}
    public org.json.JSONObject queryDownloadStatus(org.json.JSONObject p0) { return null; }
    public org.json.JSONObject queryInstallStatus(org.json.JSONObject p0) { return null; }
    public static void reportAdEvent(com.bytedance.sdk.openadsdk.core.ad.AdInfo p0, String p1, String p2) {}
    public static void reportAdEvent(com.bytedance.sdk.openadsdk.core.widget.webclient.AdInfo2 p0, String p1, String p2) {}
    public void reportClick(org.json.JSONObject p0) {}
    public static void reportError(String p0, String p1) {}
    public void reportError(org.json.JSONObject p0) {}
    public void reportEvent(String p0, org.json.JSONObject p1) {}
    public static Object reportEvent(com.bytedance.sdk.openadsdk.core.adconfig.Config p0, String p1, String p2, org.json.JSONObject p3) { return null; }
    public void reportProgress(org.json.JSONObject p0) {}
    public static void report(com.bytedance.sdk.openadsdk.core.ad.AdInfo p0, String p1, String p2) {}
    public static void reportWithExtra(com.bytedance.sdk.openadsdk.core.ad.AdInfo p0, String p1, String p2, String p3) {}
    public void resumeMedia() {}
    public void sendEvent(String p0, org.json.JSONObject p1) {}
    public void sendLog(org.json.JSONObject p0) {}
    public void setOptions(org.json.JSONObject p0) { this.vOptions = p0; }
    public void setOrientation(org.json.JSONObject p0) { this.vOrientation = p0; }
    public void showDialog(org.json.JSONObject p0) {}
    public void skipAd() {}
    public void startCountdown() {}
    public void stopCountdown() {}
    public void trackEvent(org.json.JSONObject p0) {}
    public void unmuteAudio() {}
    public void updateConfig(org.json.JSONObject p0) {}
    public void updateLayout(org.json.JSONObject p0) {}
    private org.json.JSONObject vOptions;
    private org.json.JSONObject vOrientation;
}
