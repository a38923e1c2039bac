// Stand-in for the Pangle ad SDK class AdRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.adrender.renderer;

public class AdRenderer extends com.bytedance.sdk.openadsdk.core.download.listener.AdLoadListener {
    public AdRenderer() {
    }
    public Object setDownloadListener(com.ss.android.download.api.download.listener.DownloadEventListener downloadListener) { this.vDownloadListener = downloadListener; return null; }
    private com.ss.android.download.api.download.listener.DownloadEventListener vDownloadListener;
}
