// Stand-in for the Pangle ad SDK class AdWebContext (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdWebContext {
    public AdWebContext() {
    }
    public AdWebContext(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0) {
    }
    public void applyProgressSeconds(int p0) {}
    public AdWebContext bindWebView(com.bytedance.sdk.component.widget.SSWebView p0) { this.webView = p0; return this; }
    public AdWebContext attachWebView(com.bytedance.sdk.component.widget.SSWebView p0) { this.webView = p0; return this; }
    public AdWebContext setMaterialMeta(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { this.materialMeta = p0; return this; }
    public AdWebContext setAdId(String p0) { this.adId = p0; return this; }
    public AdWebContext setExtraInfo(java.util.Map<String, Object> p0) { this.extraInfo = p0; return this; }
    public AdWebContext setAdType(int p0) { this.adType = p0; return this; }
    public AdWebContext setSizeProvider(com.bytedance.sdk.openadsdk.core.audio.SizeProvider p0) { this.sizeProvider = p0; return this; }
    public AdWebContext setCreativeId(Object p0) { this.creativeId = p0; return this; }
    public AdWebContext setDisplayMode(Object p0) { this.displayMode = p0; return this; }
    public AdWebContext setAdTracker(com.bytedance.sdk.openadsdk.core.tracker.AdTracker p0) { this.adTracker = p0; return this; }
    public AdWebContext setEventTag(String p0) { this.eventTag = p0; return this; }
    public AdWebContext setExtraMap(java.util.Map<String, Object> p0) { this.extraMap = p0; return this; }
    public AdWebContext setLifecycle(com.bytedance.sdk.openadsdk.core.audio.WebViewLifecycle p0) { this.lifecycle = p0; return this; }
    public AdWebContext setCloseButton(android.view.View p0) { this.closeButton = p0; return this; }
    public AdWebContext setFinishListener(com.bytedance.sdk.openadsdk.listener.ActivityFinishListener p0) { this.finishListener = p0; return this; }
    // The web view reports its scrolls to the listener.
    public void setScrollListener(com.bytedance.sdk.component.widget.SSWebView.ScrollListener p0) { this.scrollListener = p0; }
    public void notifyShow(Object creativeId, boolean p1) { this.shownCreativeId = creativeId; }
    public com.bytedance.sdk.openadsdk.listener.ActivityFinishListener getFinishListener() { return finishListener; }
    public com.bytedance.sdk.openadsdk.core.audio.WebViewLifecycle getLifecycle() { return lifecycle; }
    private com.bytedance.sdk.component.widget.SSWebView webView;
    private com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 materialMeta;
    private String adId;
    private java.util.Map<String, Object> extraInfo;
    private int adType;
    private com.bytedance.sdk.openadsdk.core.audio.SizeProvider sizeProvider;
    private Object creativeId;
    private Object displayMode;
    private com.bytedance.sdk.openadsdk.core.tracker.AdTracker adTracker;
    private String eventTag;
    private java.util.Map<String, Object> extraMap;
    private com.bytedance.sdk.openadsdk.core.audio.WebViewLifecycle lifecycle;
    private android.view.View closeButton;
    private com.bytedance.sdk.openadsdk.listener.ActivityFinishListener finishListener;
    private com.bytedance.sdk.component.widget.SSWebView.ScrollListener scrollListener;
    private Object shownCreativeId;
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
