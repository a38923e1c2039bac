// Stand-in for the Pangle ad SDK class Renderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.render.api;

public class Renderer {
    public Renderer() {
    }
    public void bind(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, org.json.JSONObject p1) {}
    public void destroy() {}
    public void install() {}
    public void pause() {}
    public void resume() {}
    public void setDisplayMode(int p0) { this.vDisplayMode = p0; }
    public Object setDownloadListener(com.ss.android.download.api.download.listener.DownloadEventListener p0) { this.vDownloadListener = p0; return null; }
    public void setPaused(boolean p0) { this.vPaused = p0; }
    public void setSilent(boolean p0) { this.vSilent = p0; }
    private int vDisplayMode;
    private com.ss.android.download.api.download.listener.DownloadEventListener vDownloadListener;
    private boolean vPaused;
    private boolean vSilent;
}
