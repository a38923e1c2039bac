// Stand-in for the Pangle ad SDK class Impl (members from its callers).
package com.bytedance.sdk.openadsdk.core.render.api;

public class Impl {
    public Impl() {
    }
    public void destroy() {}
    public void setCallback(com.bytedance.sdk.openadsdk.core.download.Callback callback) { this.vCallback = callback; }
    public void setDisplayMode(int displayMode) { this.vDisplayMode = displayMode; }
    public Object setDownloadListener(com.ss.android.download.api.download.listener.DownloadEventListener downloadListener) { this.vDownloadListener = downloadListener; return null; }
    private com.bytedance.sdk.openadsdk.core.download.Callback vCallback;
    private int vDisplayMode;
    private com.ss.android.download.api.download.listener.DownloadEventListener vDownloadListener;
    public static interface Callback<T0, T1> {
    }
}
