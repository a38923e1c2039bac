// Stand-in for the Pangle ad SDK class AdWebContext (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdWebContext {
    public AdWebContext() {
    }
    public AdWebContext(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity) {
    }
    public void applyProgressSeconds(int seconds) {}
    public AdWebContext bindWebView(com.bytedance.sdk.component.widget.SSWebView webView) { this.webView = webView; return this; }
    public AdWebContext attachWebView(com.bytedance.sdk.component.widget.SSWebView webView) { this.webView = webView; return this; }
    public AdWebContext setMaterialMeta(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 materialMeta) { this.materialMeta = materialMeta; return this; }
    public AdWebContext setAdId(String adId) { this.adId = adId; return this; }
    public AdWebContext setExtraInfo(java.util.Map<String, Object> extraInfo) { this.extraInfo = extraInfo; return this; }
    public AdWebContext setAdType(int adType) { this.adType = adType; return this; }
    public AdWebContext setSizeProvider(com.bytedance.sdk.openadsdk.core.audio.SizeProvider sizeProvider) { this.sizeProvider = sizeProvider; return this; }
    public AdWebContext setCreativeId(Object creativeId) { this.creativeId = creativeId; return this; }
    public AdWebContext setDisplayMode(Object displayMode) { this.displayMode = displayMode; return this; }
    public AdWebContext setAdTracker(com.bytedance.sdk.openadsdk.core.tracker.AdTracker adTracker) { this.adTracker = adTracker; return this; }
    public AdWebContext setEventTag(String eventTag) { this.eventTag = eventTag; return this; }
    public AdWebContext setExtraMap(java.util.Map<String, Object> extraMap) { this.extraMap = extraMap; return this; }
    public AdWebContext setLifecycle(com.bytedance.sdk.openadsdk.core.audio.WebViewLifecycle lifecycle) { this.lifecycle = lifecycle; return this; }
    public AdWebContext setCloseButton(android.view.View closeButton) { this.closeButton = closeButton; return this; }
    public AdWebContext setFinishListener(com.bytedance.sdk.openadsdk.listener.ActivityFinishListener finishListener) { this.finishListener = finishListener; return this; }
    // The web view reports its scrolls to the listener.
    public void setScrollListener(com.bytedance.sdk.component.widget.SSWebView.ScrollListener scrollListener) { this.scrollListener = scrollListener; }
    public void notifyShow(Object creativeId, boolean flag) { this.shownCreativeId = creativeId; }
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
    public void fillInfo(org.json.JSONObject jsonObject) {}
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAd() { return null; }
    public com.bytedance.sdk.openadsdk.core.ad.AdInfo getAdInfo() { return null; }
    public org.json.JSONObject getAdInfoJson() { return null; }
    public org.json.JSONObject getAdStatusJson() { return null; }
    public org.json.JSONObject getAppDownloadInfoJson() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.Config getConfig() { return null; }
    public DisplayState getDisplayState() { return vDisplayState; }
    public String getEventTag() { return null; }
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractComponent getInteractComponent() { return null; }
    public int getInterceptType(boolean isClickThrough) { return 0; }
    public boolean getPlayStatus() { return false; }
    public com.bytedance.sdk.openadsdk.core.video.VideoController getVideoController() { return null; }
    public org.json.JSONObject getVideoInfoJson() { return null; }
    public int getViewCount() { return 0; }
    public void handleExtraData(org.json.JSONObject params) {}
    public org.json.JSONObject handleRequest(RequestParams requestParams, int type) { return null; }
    public void loadAds(org.json.JSONObject jsonObject, com.bytedance.sdk.openadsdk.core.callback.AdLoadListener listener) {}
    public void notifyProgressComplete() {}
    public void notifyProgressEvent() {}
    public void onDestroy() {}
    public void onPageAction() {}
    public void onPause() {}
    public void onResume() {}
    public void onScroll(int offset) {}
    public void performAdAction() {}
    public void replayVideo() {}
    public void resumeVideo() {}
    public void sendEvent(String event, Object params) {}
    public void sendEvent(String event, org.json.JSONObject params) {}
    public void setDisplayCallback(com.bytedance.sdk.openadsdk.core.audio.DisplayCallback displayCallback) { this.vDisplayCallback = displayCallback; }
    public void setLoadStateCallback(com.bytedance.sdk.openadsdk.core.audio.LoadStateCallback loadStateCallback) { this.vLoadStateCallback = loadStateCallback; }
    public void setMuted(boolean muted) { this.vMuted = muted; }
    public void setPageVisible(boolean pageVisible) { this.vPageVisible = pageVisible; }
    public void setRange(int rangeFirst, int rangeSecond) {}
    public void setRanges(int extraFirst, int extraSecond, int mainFirst, int mainSecond) {}
    public void setTouchCoordinates(float startX, float startY, float endX, float endY, int extra) {}
    public void setViewVisible(boolean viewVisible) { this.vViewVisible = viewVisible; }
    public void setVolume(float volume) { this.vVolume = volume; }
    public boolean shouldConsumeOnError() { return false; }
    public void startPlayControl() {}
    public void stopPlayControl() {}
    public static org.json.JSONArray toJsonArray(java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2> adList) { return null; }
    public void updateAdInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, int refreshTime) {}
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
