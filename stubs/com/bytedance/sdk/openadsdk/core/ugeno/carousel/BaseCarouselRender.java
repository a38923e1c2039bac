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
    public BaseCarouselRender(android.content.Context context, android.view.ViewGroup containerView, com.bytedance.sdk.openadsdk.core.stats.CountdownTimer countdownTimer, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String adSlotId, int templateId) {
        this.context = context;
        this.containerView = containerView;
        this.countdownTimer = countdownTimer;
        this.adInfo = adInfo;
        this.adSlotId = adSlotId;
        this.templateId = templateId;
        this.adRequest = adInfo == null ? null : adInfo.getDynamicInfo();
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
    public void handleMessage(android.os.Message msg) {}
    public void handleVideoControl(int action) {}
    public void loadAds() {}
    public void onExposureChanged(int visibilityType, int visibilityCompletePercent) {}
    public void onItemShown(com.bytedance.adsdk.ugeno.container.BaseWidget widget, int position, android.view.View itemView, com.bytedance.adsdk.ugeno.list.model.ListItem itemData) {}
    public void onMuteChanged(boolean value) {}
    public void onProgressUpdate(float progress) {}
    public void onScrollStateChanged(com.bytedance.sdk.component.widget.recycler.RecyclerView recyclerView, int newState) {}
    public void onVideoComplete() {}
    public void onVideoError(int errorCode) {}
    public void onVideoFailed(int errorCode, String message) {}
    public void onVideoPause() {}
    public void onVideoRelease() {}
    public void onVideoReset() {}
    public void onVideoResume() {}
    public void onVideoSizeChanged(float videoWidth, float videoHeight, float imageWidth, float imageHeight, int aspectRatio) {}
    public void onVideoStart() {}
    public void onVideoStop() {}
    public void onWidgetEvent(com.bytedance.adsdk.ugeno.container.BaseWidget baseWidget) {}
    public void onWidgetHide(com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> baseWidget) {}
    public void onWidgetRemoved(com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> baseWidget) {}
    public void onWidgetShow(com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> baseWidget) {}
    public void release() {}
    public void setPauseFromExpressView(boolean pauseFromExpressView) { this.vPauseFromExpressView = pauseFromExpressView; }
    private boolean vPauseFromExpressView;
}
