// Stand-in for the Pangle ad SDK class Renderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.render.api;

public class Renderer {
    public Renderer() {
    }
    public void bind(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, org.json.JSONObject json) {}
    public void destroy() {}
    public void install() {}
    public void pause() {}
    public void resume() {}
    public void setDisplayMode(int displayMode) { this.vDisplayMode = displayMode; }
    public Object setDownloadListener(com.ss.android.download.api.download.listener.DownloadEventListener downloadListener) { this.vDownloadListener = downloadListener; return null; }
    public void setPaused(boolean paused) { this.vPaused = paused; }
    public void setSilent(boolean silent) { this.vSilent = silent; }
    private int vDisplayMode;
    private com.ss.android.download.api.download.listener.DownloadEventListener vDownloadListener;
    private boolean vPaused;
    private boolean vSilent;
}
