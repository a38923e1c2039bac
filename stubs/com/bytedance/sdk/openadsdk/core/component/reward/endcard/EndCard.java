// Stand-in for the Pangle ad SDK class EndCard (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.endcard;

public class EndCard {
    public EndCard() {
    }
    public Object getEndCardId() { return null; }
    public Object getProgress() { return null; }
    public CharSequence getUrl() { return null; }
    public void hide() {}
    public void interrupt() {}
    public boolean isFinished() { return false; }
    public boolean isLoaded() { return false; }
    public boolean isPlayable() { return false; }
    public boolean isReady() { return false; }
    public void markClosed() {}
    public void onRecycle() {}
    public void onResult(boolean p0, int p1, String p2) {}
    public void onResumeCountdown() {}
    public void onVideoProgress(long p0, long p1, int p2) {}
    public void onVideoSizeChanged(int p0, int p1) {}
    public void onVideoStateChanged(boolean p0) {}
    public void onVisibilityChanged(boolean p0) {}
    public void pause() {}
    public void prepare() {}
    public void refreshView() {}
    public void release() {}
    public void replay() {}
    public void resume() {}
    public void setAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { this.vAd = p0; }
    public void setExtras(java.util.Map<String,Object> p0) { this.vExtras = p0; }
    public void setJson(org.json.JSONObject p0) { this.vJson = p0; }
    public void show(int p0) {}
    public void showContent() {}
    public void stop() {}
    private com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 vAd;
    private java.util.Map<String,Object> vExtras;
    private org.json.JSONObject vJson;
}
