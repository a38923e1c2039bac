/*
 * Displays a template-rendered ad carousel and runs a timed refresh prompt on the main thread.
 * loadAds fetches ads through PlayableManager or AdLoader and retries on failure using retryCount.
 * bindAds then stores the results and fetches a template through TemplateLoader before calling
 * renderTemplate. Scroll-state changes go to handleVisibilityChange, which posts message 10081;
 * handling it starts the refresh and shows a toast, then message 10082 repeats the toast while the
 * shared refreshing flag stays true. Widget show and hide callbacks start and stop each item's
 * video using the shared muted flag, and onItemShown reports each item once through
 * reportedHashes.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.list.model.ListItem;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.component.utils.ResourceHelper;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.load.AdListCallback;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.request.AdLoader;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.stats.CountdownTimer;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRenderer;
import com.bytedance.sdk.openadsdk.core.ugeno.carousel.BaseCarouselRender;
import com.bytedance.sdk.openadsdk.core.ugeno.carousel.TemplateLoader;
import com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoWidget;
import com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于模板渲染的广告轮播视图，停止滚动后定时触发刷新并给出提示。
 */
public class RefreshableTemplateView extends BaseCarouselRender implements MessageHandler.Callback {

    /**
     * Mute state applied to every video started in onWidgetShow; setMuted also pushes it to the
     * current videoView.
     */
    private boolean muted = false;
    /**
     * Bound to the main looper with this class as callback, so handleMessage, the toasts and the
     * renderCallback refresh calls all run on the main thread.
     */
    private final Handler handler = new MessageHandler(Looper.getMainLooper(), this);

    /**
     * Lets reportStart log its event only once per instance.
     */
    private boolean firstReport = true;
    /**
     * True from the handling of message 10081 until a non-zero state reaches
     * handleVisibilityChange; message 10082 checks it to decide whether to repeat or stop.
     */
    private AtomicBoolean refreshing = new AtomicBoolean();
    /**
     * Taken when the constructor runs, after the base constructor, and reported by reportStart as
     * the start of the measured span.
     */
    private final long startTime;
    /**
     * Last video widget seen in onWidgetShow; stays null until one is shown, so setMuted and
     * handleVideoControl skip it before then.
     */
    private VideoWidget videoView;
    /**
     * Rebuilt on every loadAds call, including retries.
     */
    private AdListCallback adLoadCallback;

    public RefreshableTemplateView(Context context, ViewGroup container,
                                   CountdownTimer countdownTimer, AdInfo2 adInfo,
                                   String videoCacheUrl, int rvTemplateId) {
        super(context, container, countdownTimer, adInfo, videoCacheUrl, rvTemplateId);
        startTime = System.currentTimeMillis();
    }

    /**
     * Removes both pending refresh messages but leaves the refreshing flag unchanged.
     */
    public void cancelTimers() {
        if (handler != null) {
            handler.removeMessages(10081);
            handler.removeMessages(10082);
        }
    }

    /**
     * 仅在首次调用时上报一次起止时间
     */
    public void reportStart() {
        // Pending messages are cleared on every call, not only the first.
        cancelTimers();
        if (firstReport) {
            firstReport = false;
            JSONObject jsonObject = new JSONObject();
            try {
                // The logged pair spans from construction to the first call of this method.
                jsonObject.put(decrypt_string.decrypt(new int[]{13266, 161, 166, 179, 160, 166}), startTime);
                jsonObject.put(decrypt_string.decrypt(new int[]{2218, 207, 196, 206}), System.currentTimeMillis());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The builder callback nests the start/end object under its own key in the event
            // payload.
            AdLogger.logEventWithBuilder(adInfo, decrypt_string.decrypt(new int[]{53102, 2, 15, 0, 10, 7, 0, 9, 30, 15, 9, 11}), decrypt_string.decrypt(new int[]{64676, 197, 195, 195, 251, 215, 208, 197, 221, 251, 212, 197, 195, 193}), new JsonResultCallback() {
                @Override
                public void onBuild(JSONObject obj) throws JSONException {
                    obj.put(decrypt_string.decrypt(new int[]{59691, 74, 79, 116, 78, 83, 95, 89, 74, 116, 79, 74, 95, 74}), jsonObject);
                }
            });
        }
    }

    /**
     * 在容器中添加两张可滚动的图片
     */
    public void showPlaceholderViews() {
        // Builds a scroll view with two images of the same drawable, each with 10dp top, left and
        // right margins, and adds it to fill containerView. Nothing here removes earlier content,
        // so each call adds another scroll view.
        ScrollView scrollView = new ScrollView(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(context);

        imageView.setImageDrawable(ResourceHelper.getDrawable(context, decrypt_string.decrypt(new int[]{59119, 155, 155, 176, 138, 140, 128, 130, 130, 176, 159, 142, 136, 138, 176, 141, 142, 140, 132, 154, 159, 176, 134, 130, 136})));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 10dp is converted to rounded pixels for the current display density.
        imageViewLayoutParams.topMargin = DisplayUtils.dipToPxRounded(context, 10);
        imageViewLayoutParams.leftMargin = DisplayUtils.dipToPxRounded(context, 10);
        imageViewLayoutParams.rightMargin = DisplayUtils.dipToPxRounded(context, 10);
        linearLayout.addView(imageView, imageViewLayoutParams);

        ImageView secondImageView = new ImageView(context);
        secondImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        secondImageView.setImageDrawable(ResourceHelper.getDrawable(context, decrypt_string.decrypt(new int[]{59119, 155, 155, 176, 138, 140, 128, 130, 130, 176, 159, 142, 136, 138, 176, 141, 142, 140, 132, 154, 159, 176, 134, 130, 136})));
        LinearLayout.LayoutParams secondImageViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        secondImageViewLayoutParams.topMargin = DisplayUtils.dipToPxRounded(context, 10);
        secondImageViewLayoutParams.leftMargin = DisplayUtils.dipToPxRounded(context, 10);
        secondImageViewLayoutParams.rightMargin = DisplayUtils.dipToPxRounded(context, 10);
        linearLayout.addView(secondImageView, secondImageViewLayoutParams);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.addView(linearLayout, layoutParams);
        FrameLayout.LayoutParams scrollViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        containerView.addView(scrollView, scrollViewLayoutParams);
    }

    /**
     * Posts message 10081 after 5000ms only when refresh is enabled for this ad. Unlike
     * handleVisibilityChange, it does not check the refreshing flag first.
     */
    public void scheduleRefresh() {
        if (DynamicRenderer.isRefreshEnabled(adInfo)) {
            handler.sendEmptyMessageDelayed(10081, 5000L);
        }
    }

    /**
     * Stops only the repeating toast; the refreshing flag and any pending 10081 are left in place.
     */
    public void cancelRefresh() {
        handler.removeMessages(10082);
    }

    @Override
    public void loadAds() {
        try {
            // Saved in the base-class renderType field for later rendering.
            int renderType = DynamicRenderer.getRenderType(adInfo);
            this.renderType = renderType;
            JSONObject extraJson = adInfo.getExtraJson();
            // An ad result with a non-empty list goes to bindAds. An ad result with a null or
            // empty list retries, then fails with -2 and skips countdownTimer.onError. A no-ad
            // result retries, then reports -3 to both the timer and the listener.
            adLoadCallback = new AdListCallback() {
                @Override
                public void onResult(boolean hasAd, List<AdInfo2> adList, boolean hasMore) {
                    if (hasAd) {
                        if (adList != null && adList.size() > 0) {
                            bindAds(adList);
                        } else {
                            // Each retry lowers retryCount before reloading, so a count of 2
                            // allows three load attempts in total before the failure path runs.
                            if (retryCount.get() > 0) {
                                Log.d(decrypt_string.decrypt(new int[]{46228, 214, 245, 231, 241, 196, 245, 243, 241, 221, 250, 242, 248, 245, 224, 241, 230}),
                                        decrypt_string.decrypt(new int[]{60538, 21, 20, 59, 30, 54, 21, 27, 30, 31, 30, 64, 90, 8, 31, 14, 8, 3, 90}) + retryCount.get());
                                retryCount.decrementAndGet();
                                loadAds();
                            } else {
                                if (listener != null) {
                                    listener.onFail(-2);
                                }
                            }
                        }
                    } else {
                        if (retryCount.get() > 0) {
                            Log.d(decrypt_string.decrypt(new int[]{46228, 214, 245, 231, 241, 196, 245, 243, 241, 221, 250, 242, 248, 245, 224, 241, 230}),
                                    decrypt_string.decrypt(new int[]{60538, 21, 20, 59, 30, 54, 21, 27, 30, 31, 30, 64, 90, 8, 31, 14, 8, 3, 90}) + retryCount.get());
                            retryCount.decrementAndGet();
                            loadAds();
                        } else {
                            countdownTimer.onError(-3, decrypt_string.decrypt(new int[]{12344, 89, 92, 24, 85, 93, 76, 89, 24, 81, 86, 94, 87, 24, 84, 87, 89, 92, 24, 94, 89, 81, 84}));
                            if (listener != null) {
                                listener.onFail(-3);
                            }
                        }
                    }
                }
            };

            // 未下发配置时默认先尝试 PlayableManager
            boolean useSelf = true;
            if (adInfo != null && adInfo.getRenderInfo() != null && adInfo.getRenderInfo().getConfigJson() != null) {
                JSONObject playJsonData = adInfo.getRenderInfo().getConfigJson();
                // When a config object exists but lacks this key, optInt returns 0, which sets
                // useSelf to false and skips PlayableManager.
                useSelf = playJsonData.optInt(decrypt_string.decrypt(new int[]{27613, 168, 174, 184, 130, 186, 179, 185, 130, 173, 175, 184, 187, 184, 169, 190, 181}), 0) == 1;
            }
            // Short-circuit order means tryLoad runs only when useSelf is true; a false return
            // from it falls back to AdLoader with the same callback.
            if (!useSelf || !PlayableManager.getInstance().tryLoad(adInfo, adLoadCallback)) {
                AdLoader.loadAds(adInfo, extraJson, adLoadCallback, adInfo.getImageInfo());
            }
        } catch (Exception e) {
            // Exceptions from any step above, including tryLoad, draw on the same retry budget as
            // empty results.
            if (retryCount.get() > 0) {
                String msg = decrypt_string.decrypt(new int[]{33525, 154, 155, 180, 145, 185, 154, 148, 145, 144, 145, 207, 213, 135, 144, 129, 135, 140, 213}) + retryCount.get();
                Log.d(decrypt_string.decrypt(new int[]{27237, 39, 4, 22, 0, 53, 4, 2, 0, 44, 11, 3, 9, 4, 17, 0, 23}), msg);
                retryCount.decrementAndGet();
                loadAds();
            } else {
                countdownTimer.onError(-3, e.getMessage());
                if (listener != null) {
                    listener.onFail(-3);
                }
            }
        }
    }

    // 绑定到业务层数据
    private void bindAds(@NonNull List<AdInfo2> adList) {
        // Both counts equal the list size. calculatePageIndex in the base class then sets
        // pageIndex, which onItemShown compares against item positions.
        adCount = adList.size();
        totalCount = adList.size();
        pageIndex = calculatePageIndex();
        String msg = decrypt_string.decrypt(new int[]{1659, 86355, 79467}) + pageIndex + decrypt_string.decrypt(new int[]{42069, 103492, 125720, 121659, 130385, 76686, 76825, 81105, 77730, 116759});
        LogUtils.debug(decrypt_string.decrypt(new int[]{17859, 129, 162, 176, 166, 147, 162, 164, 166, 138, 173, 165, 175, 162, 183, 166, 177}), msg);
        // The caller guarantees the list is non-empty, so get(0) is safe; only the first ad's
        // extra JSON replaces the extraJson field.
        AdInfo2 it = adList.get(0);
        if (it != null) {
            extraJson = it.getExtraJson();
        }

        // The field is replaced before the template request so that the callback can read it.
        this.adList = buildItems(adList);

        TemplateLoader.load(adRequest, new TemplateLoader.Callback() {
            @Override
            public void onLoaded(JSONObject jsonObject) {
                // A missing template reports -1 to the timer and listener and skips rendering.
                if (jsonObject == null) {
                    countdownTimer.onError(-1, decrypt_string.decrypt(new int[]{262, 114, 99, 107, 118, 106, 103, 114, 99, 38, 111, 104, 96, 105, 38, 106, 105, 103, 98, 38, 96, 103, 111, 106}));
                    if (listener != null) {
                        listener.onFail(-1);
                    }
                    return;
                }

                // Reads the outer field when the callback runs, not a captured list, so a later
                // change to adList would be rendered instead.
                renderTemplate(jsonObject, RefreshableTemplateView.this.adList);
            }
        });
    }

    @Override
    public void onWidgetShow(BaseWidget<View> baseWidget) {
        // Logs the widget, then locates its child item by name. optInt returns 0 for a missing
        // index, so a widget without one resolves to the child whose name ends in 0.
        if (baseWidget == null) return;
        String msg = decrypt_string.decrypt(new int[]{60225, 46, 47, 0, 34, 53, 40, 55, 36, 70747, 97}) + baseWidget;
        LogUtils.debug(decrypt_string.decrypt(new int[]{20299, 9, 42, 56, 46, 27, 42, 44, 46, 2, 37, 45, 39, 42, 63, 46, 57}), msg);
        JSONObject dataObject = baseWidget.getDataObject();
        if (dataObject == null) return;
        int currentIndex = dataObject.optInt(decrypt_string.decrypt(new int[]{43455, 214, 210, 222, 216, 218, 224, 210, 208, 219, 218}));
        BaseWidget<View> itemWidget = baseWidget.findChildByName(decrypt_string.decrypt(new int[]{13341, 107, 116, 121, 120, 114, 66}) + currentIndex);
        // Casts go through Object because of the generic widget type. Mute is applied before
        // startVideo so that playback begins in the chosen audio state.
        if ((Object) itemWidget instanceof VideoWidget) {
            videoView = (VideoWidget) (Object) itemWidget;
            videoView.setMute(muted);
            videoView.startVideo();

        }
    }


    // 设置数据源
    @Override
    public List<ListItem> getDataList() {
        // Replaces adList with a single item: the ad's JSON plus the shared common params under a
        // key. If the put fails, only the stack trace prints and the item is still added without
        // the params.
        this.adList = new ArrayList<>();
        JSONObject adJson = adInfo.toJsonObject();
        try {
            adJson.put(decrypt_string.decrypt(new int[]{11096, 61, 54, 46, 7, 49, 54, 62, 55}), DynamicRenderer.getCommonParams());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.adList.add(new ListItem(adJson, -2134548432));
        return adList;
    }

    @Override
    public void onWidgetRemoved(BaseWidget<View> baseWidget) {

    }

    @Override
    public void release() {
        // Base cleanup runs first, then PlayableManager entries for this ad are cleared, then
        // pending messages are removed so no refresh toast fires after release.
        super.release();
        PlayableManager.getInstance().clear(adInfo);
        cancelTimers();
    }


    @Override
    public void onWidgetHide(BaseWidget<View> baseWidget) {
        // Uses the same name-plus-index lookup as onWidgetShow and only stops the video. The
        // videoView field is not cleared, so later mute or control calls still reach the stopped
        // widget.
        if (baseWidget == null) return;
        LogUtils.debug(decrypt_string.decrypt(new int[]{47449, 27, 56, 42, 60, 9, 56, 62, 60, 16, 55, 63, 53, 56, 45, 60, 43}), decrypt_string.decrypt(new int[]{55476, 219, 218, 240, 209, 245, 215, 192, 221, 194, 209}));
        JSONObject dataObject = baseWidget.getDataObject();
        if (dataObject == null) return;
        int currentIndex = dataObject.optInt(decrypt_string.decrypt(new int[]{31419, 210, 214, 218, 220, 222, 228, 214, 212, 223, 222}));
        BaseWidget<View> itemWidget = baseWidget.findChildByName(decrypt_string.decrypt(new int[]{44753, 167, 184, 181, 180, 190, 142}) + currentIndex);
        if ((Object) itemWidget instanceof VideoWidget) {
            ((VideoWidget) (Object) itemWidget).stopVideo();
        }

    }


    @Override
    public void onWidgetEvent(BaseWidget baseWidget) {
        if (baseWidget == null) return;
        JSONObject dataObject = baseWidget.getDataObject();
        if (dataObject == null) return;
        AdInfo2 im;
        // If the data holds the nested key, only that nested object is parsed; otherwise the whole
        // data object is parsed. A null parse result is ignored.
        if (dataObject.has(decrypt_string.decrypt(new int[]{37961, 60, 46, 44, 39, 22, 58, 60, 43, 22, 36, 44, 61, 40}))) {
            im = AdModelParser.parse(baseWidget.getDataObject().optJSONObject(decrypt_string.decrypt(new int[]{37961, 60, 46, 44, 39, 22, 58, 60, 43, 22, 36, 44, 61, 40})));
        } else {
            im = AdModelParser.parse(baseWidget.getDataObject());
        }
        if (im != null) {
            handleWidgetAd(im, baseWidget);
        }
    }


    /**
     * Stored for videos shown later and applied right away to the current one, if any.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (videoView != null) {
            videoView.setMute(muted);
        }
    }


    @Override
    public void setPauseFromExpressView(boolean pauseFromExpressView) {

    }

    @Override
    public void onVideoFailed(int i, String str) {

    }


    @Override
    public void onVideoError(int i) {

    }

    @Override
    public void onVideoSizeChanged(float videoWidth, float videoHeight, float imageWidth, float imageHeight, int aspectRatio) {

    }

    @Override
    public void onMuteChanged(boolean value) {

    }

    @Override
    public void onVideoReset() {

    }

    @Override
    public void onVideoComplete() {

    }

    /**
     * Like getVideoDuration, getRenderStatus and getPlayStatus, this returns a constant 0
     * regardless of playback.
     */
    @Override
    public long getActualPlayDuration() {
        return 0;
    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoRelease() {

    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public long getVideoDuration() {
        return 0;
    }

    @Override
    public int getRenderStatus() {
        return 0;
    }

    @Override
    public int getPlayStatus() {
        return 0;
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onProgressUpdate(float progress) {

    }

    @Override
    public void onExposureChanged(int visibilityType, int visibilityCompletePercent) {
        String trackStr = decrypt_string.decrypt(new int[]{59391, 144, 145, 172, 156, 141, 144, 147, 147, 154, 155, 71923, 223, 155, 134, 223, 194, 223}) + visibilityCompletePercent;
        LogUtils.debug(decrypt_string.decrypt(new int[]{17918, 188, 159, 141, 155, 174, 159, 153, 155, 183, 144, 152, 146, 159, 138, 155, 140}), trackStr);
        // Any positive completion percent sets exposureFlag to 1; this method never resets it, and
        // onItemShown needs it before logging its event.
        if (visibilityCompletePercent > 0) {
            exposureFlag.set(1);
        }

    }

    // 状态为 0 时开始计时刷新，否则停止刷新并取消消息
    public void handleVisibilityChange(int state) {
        if (state == 0) {
            // While refreshing, a zero state posts nothing more, so a running cycle is not
            // restarted. Example: state 0 at t=0 posts 10081 for 5s; its handler toasts and
            // schedules 10082 at 11s, 17s and so on.
            if (!refreshing.get()) {
                handler.sendEmptyMessageDelayed(10081, 5000);
            }
        } else {
            // onRefreshStop fires only if a refresh was running; both messages are removed in
            // either case.
            if (refreshing.get()) {
                if (renderCallback != null) {
                    renderCallback.onRefreshStop();
                }
                refreshing.set(false);
            }
            handler.removeMessages(10081);
            handler.removeMessages(10082);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // With refresh disabled for this ad, scroll changes neither start nor stop the cycle.
        if (DynamicRenderer.isRefreshEnabled(adInfo)) {
            handleVisibilityChange(newState);
        }
    }

    @Override
    public void onItemShown(BaseWidget widget, int position, View itemView, ListItem itemData) {
        if (itemData != null && itemData.getData() != null) {
            // Items are keyed by their data's hashCode, so two items whose data hash to the same
            // value share one entry.
            int trackKey = itemData.getData().hashCode();
            // An entry counts as reported only when it is present and true; a missing or false
            // entry falls through to reporting.
            if (reportedHashes.get(trackKey) != null && reportedHashes.containsKey(itemData.getData().hashCode()) && reportedHashes.get(itemData.getData().hashCode())) {
                // 当前已经上报
                return;
            } else {
                // 未命中上报
                String trackStr = decrypt_string.decrypt(new int[]{42472, 155, 128, 135, 159, 200, 131, 141, 145, 200, 213, 200}) + trackKey + decrypt_string.decrypt(new int[]{3982, 181, 174, 254, 225, 253, 231, 250, 231, 225, 224, 174, 179, 174}) + position;
                LogUtils.debug(decrypt_string.decrypt(new int[]{2209, 227, 192, 210, 196, 241, 192, 198, 196, 232, 207, 199, 205, 192, 213, 196, 211}), trackStr);
                // onItemDataShown runs on every first sighting; onCurrentItemShown runs only for
                // the item at pageIndex.
                onItemDataShown(itemData.getData());

                if (position == pageIndex) {
                    onCurrentItemShown(widget);
                }
                // The hash is recorded before the exposure check. An item first shown while
                // exposureFlag is still 0 is therefore marked as reported and never logs its event
                // later.
                reportedHashes.put(itemData.getData().hashCode(), true);

                JSONObject show_extra = new JSONObject();
                try {
                    show_extra.put(decrypt_string.decrypt(new int[]{46486, 226, 255, 251, 243, 229, 226, 247, 251, 230}), System.currentTimeMillis());
                    show_extra.put(decrypt_string.decrypt(new int[]{6784, 233, 243, 223, 243, 236, 233, 228, 229}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (exposureFlag.get() == 1) {
                    AdLogger.logEvent(adInfo, adSlotId, decrypt_string.decrypt(new int[]{59435, 94, 76, 78, 69, 68, 116, 72, 68, 66, 69, 116, 78, 104, 68, 70, 70, 78, 89, 72, 78, 116, 66, 88, 116, 88, 71, 66, 79, 78}), show_extra);
                }

            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        // Without a renderCallback, message 10081 is dropped, refreshing stays false and no 10082
        // is scheduled.
        if (what == 10081) {
            if (renderCallback != null) {
                renderCallback.onRefreshStart();
                refreshing.set(true);
                String text = ResourceHelper.getString(context, decrypt_string.decrypt(new int[]{22726, 178, 178, 153, 163, 165, 169, 171, 171, 153, 182, 167, 161, 163, 153, 180, 163, 177, 167, 180, 162, 153, 181, 170, 175, 162, 163, 153, 178, 175, 182}));
                showToast(text);
                // Schedules the first repeat of the same prompt string 6000ms later.
                handler.sendEmptyMessageDelayed(10082, 6000);
            }
        } else if (what == 10082) {
            // Re-posts itself every 6000ms while refreshing is true. Once refreshing is false,
            // this run removes any remaining 10082 and the repeat chain ends.
            if (refreshing.get()) {
                String text = ResourceHelper.getString(context, decrypt_string.decrypt(new int[]{22726, 178, 178, 153, 163, 165, 169, 171, 171, 153, 182, 167, 161, 163, 153, 180, 163, 177, 167, 180, 162, 153, 181, 170, 175, 162, 163, 153, 178, 175, 182}));
                showToast(text);
                handler.sendEmptyMessageDelayed(10082, 6000);
            } else {
                handler.removeMessages(10082);
            }
        }
    }

    public void showToast(String text) {
        // A toast shows only while containerView is shown. The 60 offset is passed to setGravity
        // as raw pixels and is not converted from dp.
        if (containerView != null && containerView.isShown()) {
            int px = 60;
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, px);
            toast.show();
        }
    }

    @Override
    public void handleVideoControl(int action) {
        String msg = decrypt_string.decrypt(new int[]{53951, 208, 209, 252, 215, 222, 209, 216, 218, 233, 214, 219, 218, 208, 236, 203, 222, 203, 218, 133, 159}) + action;
        String tag = decrypt_string.decrypt(new int[]{34270, 156, 191, 173, 187, 142, 191, 185, 187, 151, 176, 184, 178, 191, 170, 187, 172});
        LogUtils.debug(tag, msg);
        // Video control is ignored until onWidgetShow has found a video widget.
        if (videoView == null) {
            LogUtils.warn(tag, decrypt_string.decrypt(new int[]{31741, 146, 147, 190, 149, 156, 147, 154, 152, 171, 148, 153, 152, 146, 174, 137, 156, 137, 152, 209, 144, 171, 148, 153, 152, 146, 190, 146, 144, 141, 146, 147, 152, 147, 137, 221, 148, 142, 221, 147, 136, 145, 145, 221, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220, 220}));
            return;
        }
        // Action 2 pauses and action 3 resumes; any other value is only logged.
        if (action == 2) {
            videoView.pauseVideo();

        } else if (action == 3) {
            videoView.resumeVideo();

        }
    }
}
