/*
 * A recycler-backed ad view on BaseUgenoView. buildTemplateData supplies two list items wrapping
 * the same material JSON. Bind and visibility callbacks then play or pause a video child and
 * report exposure once per item. Video children are found by a fixed name prefix plus an index
 * read from each widget's data. setProgress writes a formatted number into a text child of bound
 * rows and reposts a rebind of the first item on the main thread. Most player callbacks are empty,
 * and the position, duration and play-time getters return 0.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.refresh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.recycler.RecyclerComponent;
import com.bytedance.adsdk.ugeno.component.recycler.RecyclerItem;
import com.bytedance.adsdk.ugeno.component.recycler.adapter.ItemBindListener;
import com.bytedance.adsdk.ugeno.component.recycler.adapter.TemplateViewHolder;
import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.widget.text.TextWidget;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.event.CountdownTimer;
import com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoWidget;
import com.bytedance.sdk.openadsdk.core.ugeno.loader.BaseUgenoView;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoNativeWidget extends BaseUgenoView {

    /**
     * Last value passed to setProgress; bindVideoView only runs its one-time reset while this is
     * at most 0.
     */
    private int progress;

    private List<RecyclerItem> templateItems;

    /**
     * Makes sure the setProgress(0) call in bindVideoView happens at most once per instance.
     */
    private boolean progressInitialized;

    public VideoNativeWidget(Context context, ViewGroup viewGroup, CountdownTimer countDownTimer, AdInfo2 adInfo, String principalPageSource, int initialStats) {
        super(context, viewGroup, countDownTimer, adInfo, principalPageSource, initialStats);
    }

    /**
     * Parses the widget's data into an ad model and passes it to handleClick; a null widget or
     * unparsable data is ignored.
     */
    @Override
    public void bindData(BaseWidget widget) {
        if (widget == null) {
            return;
        }
        AdInfo2 adInfo = AdModelParser.parse(widget.getDataObject());
        if (adInfo == null) {
            return;
        }
        handleClick(adInfo, widget);
    }

    @Override
    public void bindVideoView(BaseWidget<View> widget) {
        if (widget == null) {
            return;
        }
        // The first time a widget with one specific name is bound and no positive progress exists,
        // progress is set to 0, which also posts a rebind and registers the text listener.
        if (this.progress <= 0 && !this.progressInitialized && TextUtils.equals(widget.getName(), decrypt_string.decrypt(new int[]{33248, 136, 133, 129, 132, 133, 146}))) {
            setProgress(0);
            this.progressInitialized = true;
        }
        LogUtils.debug(decrypt_string.decrypt(new int[]{37897, 90, 97, 102, 121, 89, 104, 110, 108, 64, 103, 111, 101, 104, 125, 108, 123}), decrypt_string.decrypt(new int[]{54590, 81, 80, 127, 93, 74, 87, 72, 91}));
        JSONObject dataObject = widget.getDataObject();
        if (dataObject == null) {
            return;
        }
        // The index picks the child named by a fixed prefix plus that number, e.g. index 2 selects
        // prefix followed by "2"; a missing key reads as 0 and selects prefix followed by "0".
        int videoIndex = dataObject.optInt(decrypt_string.decrypt(new int[]{1668, 237, 233, 229, 227, 225, 219, 233, 235, 224, 225}));
        BaseWidget<View> child = widget.findChildByName(decrypt_string.decrypt(new int[]{24796, 170, 181, 184, 185, 179, 131}) + videoIndex);
        // Only a VideoWidget child gets the shared extra params and starts playing; any other
        // child with that name is ignored.
        if ((Object) child instanceof VideoWidget) {
            VideoWidget videoWidget = (VideoWidget) (Object) child;
            videoWidget.setExtraParams(this.extraParams);
            videoWidget.play();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Any downward scroll (dy above 0) sets showCount to 1; zero or upward scrolls leave it
        // unchanged.
        if (dy > 0) {
            showCount.set(1);
        }
    }

    @Override
    public void onItemBound(RecyclerView recyclerView, int position) {
    }

    /**
     * The value is stored even when negative, but a negative value skips the display update
     * entirely.
     */
    public void setProgress(int value) {
        this.progress = value;
        if (value < 0) {
            return;
        }
        // Formatted once here and captured by the listener below, so every later row bind shows
        // this call's number.
        final String format = String.format(decrypt_string.decrypt(new int[]{27781, 65994, 124237, 160, 225, 70999, 81770, 128003, 130388, 78468}), Integer.valueOf(value));
        // Nothing is displayed unless the root view is a RecyclerComponent.
        if (this.rootView instanceof RecyclerComponent) {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The root may be cleared before the posted task runs, so it is checked again
                    // here.
                    if (rootView == null) {
                        return;
                    }
                    try {
                        RecyclerView recyclerView = (RecyclerView) ((RecyclerComponent) rootView).getView();
                        // Rebinding is only done while the list is idle
                        if (recyclerView.getScrollState() != 0 || recyclerView.isComputingLayout()) {
                            return;
                        }
                        ((RecyclerComponent) rootView).bindItem(0, decrypt_string.decrypt(new int[]{58225, 25, 20, 16, 21, 20, 3}));
                    } catch (Exception e) {
                        // ignored
                    }
                }
            });
            ((RecyclerComponent) this.rootView).addItemListener(new ItemBindListener() {
                // On each row bind, looks up a text child by a fixed name in the row's template
                // and sets the formatted progress; rows without a TextWidget of that name are left
                // as they are.
                @Override
                public void onItemBind(RecyclerView.ViewHolder viewHolder, int position) {
                    BaseWidget child = ((TemplateViewHolder) viewHolder).getWidget().findChildByName(decrypt_string.decrypt(new int[]{35105, 66, 78, 84, 79, 85, 126, 69, 78, 86, 79}));
                    if ((Object) child instanceof TextWidget) {
                        ((TextWidget) (Object) child).setText(format);
                    }
                }
            });
        }
    }

    /**
     * Fixed at 0, as are duration and the play-time getters below; this class keeps no player
     * state of its own.
     */
    @Override
    public int getVideoPosition() {
        return 0;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void setMuted(boolean muted) {
    }

    /**
     * Builds a new list on every call: the same material JSON object is wrapped twice with two
     * different view-type ids, the first at index 0 and the second appended after it.
     */
    @Override
    public List<RecyclerItem> buildTemplateData() {
        this.templateItems = new ArrayList<>();
        JSONObject templateData = this.materialInfo.toJson();
        this.templateItems.add(0, new RecyclerItem(templateData, -1221270899));
        this.templateItems.add(new RecyclerItem(templateData, -2134548432));
        return this.templateItems;
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onVideoReset() {
    }

    @Override
    public void onItemExposed(BaseWidget baseWidget, int position, View view, RecyclerItem item) {
        // Each data hash is reported at most once. While visibilityMap holds no true entry for the
        // hash, the item is logged, passed to onDataReceived, and the hash is marked true. If
        // getData returns the wrapped JSON object unchanged, the two items from buildTemplateData
        // share one hash and only the first exposure is reported.
        if (item != null && item.getData() != null) {
            int hashCode = item.getData().hashCode();
            if (visibilityMap.get(hashCode) == null || !visibilityMap.containsKey(hashCode) || !visibilityMap.get(hashCode).booleanValue()) {
                String message = decrypt_string.decrypt(new int[]{46709, 6, 29, 26, 2, 85, 30, 16, 12, 85, 72, 85}) + hashCode + decrypt_string.decrypt(new int[]{64072, 115, 104, 56, 39, 59, 33, 60, 33, 39, 38, 104, 117, 104}) + position;
                LogUtils.debug(decrypt_string.decrypt(new int[]{43751, 180, 143, 136, 151, 183, 134, 128, 130, 174, 137, 129, 139, 134, 147, 130, 149}), message);
                onDataReceived(item.getData());
                visibilityMap.put(hashCode, Boolean.TRUE);
            }
        }
    }

    @Override
    public void onVideoStop() {
    }

    @Override
    public long getTotalPlayTime() {
        return 0L;
    }

    @Override
    public void releaseVideo() {
    }

    @Override
    public long getActualPlayDuration() {
        return 0L;
    }

    @Override
    public void setVideoState(int state) {
    }

    @Override
    public void onViewHidden(BaseWidget<View> baseWidget) {
        // Mirrors bindVideoView: the same index lookup finds the video child, which is paused; a
        // null widget or null data ends early.
        if (baseWidget == null) {
            return;
        }
        LogUtils.debug(decrypt_string.decrypt(new int[]{30683, 136, 179, 180, 171, 139, 186, 188, 190, 146, 181, 189, 183, 186, 175, 190, 169}), decrypt_string.decrypt(new int[]{39153, 158, 159, 181, 148, 176, 146, 133, 152, 135, 148}));
        JSONObject dataObject = baseWidget.getDataObject();
        if (dataObject == null) {
            return;
        }
        int videoIndex = dataObject.optInt(decrypt_string.decrypt(new int[]{34627, 42, 46, 34, 36, 38, 28, 46, 44, 39, 38}));
        BaseWidget<View> child = baseWidget.findChildByName(decrypt_string.decrypt(new int[]{12410, 12, 19, 30, 31, 21, 37}) + videoIndex);
        if ((Object) child instanceof VideoWidget) {
            ((VideoWidget) (Object) child).pause();
        }
    }

    /**
     * Only forwards the widget to runOnWorker; in this class play is called only from
     * bindVideoView.
     */
    @Override
    public void onViewVisible(BaseWidget<View> baseWidget) {
        runOnWorker(baseWidget);
    }

    @Override
    public void setVideoVisibility(int visibility) {
    }

    @Override
    public void setVideoBounds(float left, float top, float width, float height, int radius) {
    }

    @Override
    public void setVolume(float volume) {
    }

    /**
     * Video events are ignored, like the other empty player callbacks here.
     */
    @Override
    public void onVideoEvent(int code, String message) {
    }

    @Override
    public void setPauseFromExpressView(boolean pause) {
    }
}
