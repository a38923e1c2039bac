// Stand-in for the Pangle ad SDK class BaseCarouselRender (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.carousel;

public class BaseCarouselRender {
    public BaseCarouselRender() {
    }
    public BaseCarouselRender(android.content.Context p0, android.view.ViewGroup p1, com.bytedance.sdk.openadsdk.core.stats.CountdownTimer p2, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p3, String p4, int p5) {
    }
    public long getActualPlayDuration() { return 0L; }
    public java.util.List<com.bytedance.adsdk.ugeno.list.model.ListItem> getDataList() { return null; }
    public int getPlayStatus() { return 0; }
    public int getRenderStatus() { return 0; }
    public long getVideoDuration() { return 0L; }
    public void handleMessage(android.os.Message p0) {}
    public void handleVideoControl(int p0) {}
    public void loadAds() {}
    public void onExposureChanged(int p0, int p1) {}
    public void onItemShown(com.bytedance.adsdk.ugeno.container.BaseWidget p0, int p1, android.view.View p2, com.bytedance.adsdk.ugeno.list.model.ListItem p3) {}
    public void onMuteChanged(boolean p0) {}
    public void onProgressUpdate(float p0) {}
    public void onScrollStateChanged(com.bytedance.sdk.component.widget.recycler.RecyclerView p0, int p1) {}
    public void onVideoComplete() {}
    public void onVideoError(int p0) {}
    public void onVideoFailed(int p0, String p1) {}
    public void onVideoPause() {}
    public void onVideoRelease() {}
    public void onVideoReset() {}
    public void onVideoResume() {}
    public void onVideoSizeChanged(float p0, float p1, float p2, float p3, int p4) {}
    public void onVideoStart() {}
    public void onVideoStop() {}
    public void onWidgetEvent(com.bytedance.adsdk.ugeno.container.BaseWidget p0) {}
    public void onWidgetHide(com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> p0) {}
    public void onWidgetRemoved(com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> p0) {}
    public void onWidgetShow(com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> p0) {}
    public void release() {}
    public void setPauseFromExpressView(boolean p0) { this.vPauseFromExpressView = p0; }
    private boolean vPauseFromExpressView;
}
