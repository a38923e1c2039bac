// Stand-in for the Pangle ad SDK class BaseCarouselRender (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.carousel;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.list.model.ListItem;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.stats.CountdownTimer;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseCarouselRender {
    public Context context;
    public ViewGroup containerView;
    public CountdownTimer countdownTimer;
    public AdInfo2 adInfo;
    public String adSlotId;
    public int templateId;
    public DynamicInfo adRequest;
    public JSONObject extraJson;
    public int renderType;
    public AtomicInteger retryCount = new AtomicInteger(2);
    public AtomicInteger exposureFlag = new AtomicInteger();
    public Map<Integer, Boolean> reportedHashes = new ConcurrentHashMap<>();
    public int adCount;
    public int totalCount;
    public int pageIndex;
    public List<ListItem> adList;
    public JSONObject template;
    public RenderCallback renderCallback;
    public LoadListener listener;

    public interface RenderCallback {
        void onRefreshStart();
        void onRefreshStop();
    }

    public interface LoadListener {
        void onFail(int code);
    }

    public BaseCarouselRender() {
    }
    public BaseCarouselRender(android.content.Context p0, android.view.ViewGroup p1, com.bytedance.sdk.openadsdk.core.stats.CountdownTimer p2, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p3, String p4, int p5) {
        this.context = p0;
        this.containerView = p1;
        this.countdownTimer = p2;
        this.adInfo = p3;
        this.adSlotId = p4;
        this.templateId = p5;
        this.adRequest = p3 == null ? null : p3.getDynamicInfo();
    }
    public int calculatePageIndex() { return 0; }
    public List<ListItem> buildItems(List<AdInfo2> ads) {
        List<ListItem> items = new ArrayList<>();
        for (AdInfo2 ad : ads) {
            if (ad != null) {
                items.add(new ListItem(ad.toJsonObject(), -2134548432));
            }
        }
        return items;
    }
    public void renderTemplate(JSONObject template, List<ListItem> items) {
        this.template = template;
        this.adList = items;
    }
    public void handleWidgetAd(AdInfo2 ad, BaseWidget widget) {}
    public void onItemDataShown(Object data) {}
    public void onCurrentItemShown(BaseWidget widget) {}
    public long getActualPlayDuration() { return 0L; }
    public java.util.List<com.bytedance.adsdk.ugeno.list.model.ListItem> getDataList() { return adList; }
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
