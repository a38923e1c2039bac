// Stand-in for the Pangle ad SDK class AdUiRunner (members from its callers).
package com.bytedance.sdk.openadsdk.core.download;

public class AdUiRunner {
    public AdUiRunner() {
    }
    // No download settings are configured.
    public static org.json.JSONObject getDownloadSettings() { return new org.json.JSONObject(); }
    // Runs the task on the main thread.
    public static Object post(Runnable p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1) { com.bytedance.sdk.openadsdk.core.MainThreadHandler.getMainHandler().post(p0); return null; }
}
