// Stand-in for the Pangle ad SDK class AdWebContext (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdWebContext {
    public AdWebContext() {
    }
    public AdWebContext(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0) {
    }
    public void applyProgressSeconds(int p0) {}
    public Object bindWebView(com.bytedance.sdk.component.widget.SSWebView p0) { return null; }
    public void closePlayable() {}
    public void fillInfo(org.json.JSONObject p0) {}
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAd() { return null; }
    public com.bytedance.sdk.openadsdk.core.ad.AdInfo getAdInfo() { return null; }
    public org.json.JSONObject getAdInfoJson() { return null; }
    public org.json.JSONObject getAdStatusJson() { return null; }
    public org.json.JSONObject getAppDownloadInfoJson() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.Config getConfig() { return null; }
    public DisplayState getDisplayState() { return vDisplayState; }
    public String getEventTag() { return null; }
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractComponent getInteractComponent() { return null; }
    public int getInterceptType(boolean p0) { return 0; }
    public boolean getPlayStatus() { return false; }
    public com.bytedance.sdk.openadsdk.core.video.VideoController getVideoController() { return null; }
    public org.json.JSONObject getVideoInfoJson() { return null; }
    public int getViewCount() { return 0; }
    public void handleExtraData(org.json.JSONObject p0) {}
    public org.json.JSONObject handleRequest(RequestParams p0, int p1) { return null; }
    public void loadAds(org.json.JSONObject p0, com.bytedance.sdk.openadsdk.core.callback.AdLoadListener p1) {}
    public void notifyProgressComplete() {}
    public void notifyProgressEvent() {}
    public void onDestroy() {}
    public void onPageAction() {}
    public void onPause() {}
    public void onResume() {}
    public void onScroll(int p0) {}
    public void performAdAction() {}
    public void replayVideo() {}
    public void resumeVideo() {}
    public void sendEvent(String p0, Object p1) {}
    public void sendEvent(String p0, org.json.JSONObject p1) {}
    public void setDisplayCallback(com.bytedance.sdk.openadsdk.core.audio.DisplayCallback p0) { this.vDisplayCallback = p0; }
    public void setLoadStateCallback(com.bytedance.sdk.openadsdk.core.audio.LoadStateCallback p0) { this.vLoadStateCallback = p0; }
    public void setMuted(boolean p0) { this.vMuted = p0; }
    public void setPageVisible(boolean p0) { this.vPageVisible = p0; }
    public void setRange(int p0, int p1) {}
    public void setRanges(int p0, int p1, int p2, int p3) {}
    public void setTouchCoordinates(float p0, float p1, float p2, float p3, int p4) {}
    public void setViewVisible(boolean p0) { this.vViewVisible = p0; }
    public void setVolume(float p0) { this.vVolume = p0; }
    public boolean shouldConsumeOnError() { return false; }
    public void startPlayControl() {}
    public void stopPlayControl() {}
    public static org.json.JSONArray toJsonArray(java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2> p0) { return null; }
    public void updateAdInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, int p1) {}
    private com.bytedance.sdk.openadsdk.core.audio.DisplayCallback vDisplayCallback;
    private com.bytedance.sdk.openadsdk.core.audio.LoadStateCallback vLoadStateCallback;
    private boolean vMuted;
    private boolean vPageVisible;
    private boolean vViewVisible;
    private float vVolume;
    private DisplayState vDisplayState;
    public static class DisplayState {
        private boolean displayed;
        public boolean isDisplayed() { return displayed; }
        public void setDisplayed(boolean displayed) { this.displayed = displayed; }
    }
    public static class RequestParams {
        public RequestParams() {
        }
        public Object methodName;
        public Object params;
        public Object type;
    }
}
