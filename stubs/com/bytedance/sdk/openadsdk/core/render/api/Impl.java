// Stand-in for the Pangle ad SDK class Impl (members from its callers).
package com.bytedance.sdk.openadsdk.core.render.api;

public class Impl {
    public Impl() {
    }
    public void destroy() {}
    public void setCallback(com.bytedance.sdk.openadsdk.core.download.Callback p0) { this.vCallback = p0; }
    public void setDisplayMode(int p0) { this.vDisplayMode = p0; }
    public Object setDownloadListener(com.ss.android.download.api.download.listener.DownloadEventListener p0) { this.vDownloadListener = p0; return null; }
    private com.bytedance.sdk.openadsdk.core.download.Callback vCallback;
    private int vDisplayMode;
    private com.ss.android.download.api.download.listener.DownloadEventListener vDownloadListener;
    public static interface Callback<T0, T1> {
    }
}
