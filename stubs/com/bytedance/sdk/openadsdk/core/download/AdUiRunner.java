// Stand-in for the Pangle ad SDK class AdUiRunner (members from its callers).
package com.bytedance.sdk.openadsdk.core.download;

public class AdUiRunner {
    public AdUiRunner() {
    }
    // No download settings are configured.
    public static org.json.JSONObject getDownloadSettings() { return new org.json.JSONObject(); }
    // Runs the task on the main thread.
    public static Object post(Runnable task, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { com.bytedance.sdk.openadsdk.core.MainThreadHandler.getMainHandler().post(task); return null; }
}
