/*
 * Sends analytics events for a rewarded video activity. A one-time bind supplies the ad info,
 * request id and content view, and each report method reads those fields along with the activity's
 * video manager and reward controller. Click tracking runs trackClick, then handleViewClick, which
 * maps a fixed set of view ids to named events (some carrying video position and progress), then
 * reportClickEvent, which sends a click event with touch coordinates, view geometry and screen
 * metrics. Other methods build JSON extras, enrich them through appendCommonInfo, and hand them to
 * AdEventSender or EventBuilder through JsonResultCallback objects that write the payload into the
 * outgoing JSON.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import android.os.Bundle;
import android.view.View;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.ui.UiUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.adconfig.ClickEvent;
import com.bytedance.sdk.openadsdk.core.adconfig.ClickInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfoHelper;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo;
import com.bytedance.sdk.openadsdk.core.event.builder.EventBuilder;
import com.bytedance.sdk.openadsdk.core.event.AdEventSender;
import com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback;
import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reward 场景下的上报工具类
 */
public class RewardEventReporter {
    /**
     * The owning activity supplies the video manager, reward controller, click extras and the
     * shouldReportExtra switch that every report path reads.
     */
    private final TTBaseVideoActivity activity;
    private AdInfo adInfo;
    private String requestId;
    private View contentView;
    private boolean initialized = false;

    public RewardEventReporter(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the first call takes effect; later calls keep the original ad, request id and view.
     * Report methods read adInfo and requestId, so bind is expected to run before them.
     */
    public void bind(AdInfo info, String reqId, View content) {
        if (initialized) return;
        initialized = true;
        this.adInfo = info;
        this.requestId = reqId;
        this.contentView = content;
    }

    /**
     * 广告信息为空或类型不为 1 时返回 true，此时不上报点击
     */
    private boolean isAdUnavailable() {
        return adInfo == null || AdInfoHelper.getType(adInfo) != 1;
    }

    /**
     * 构建视频进度信息
     */
    @DungeonFlag
    public JSONObject buildVideoProgress() {
        // obj is created only after both the position and the progress reads succeed, so if either
        // read throws, the method returns null rather than an empty object.
        JSONObject obj = null;
        try {
            long current = activity.getVideoManager().getCurrentPosition();
            int percentage = activity.getVideoManager().getProgress();
            obj = new JSONObject();
            try {
                obj.put(decrypt_string.decrypt(new int[]{61175, 147, 130, 133, 150, 131, 158, 152, 153}), current);
            } catch (Throwable ignored) {
                // When the first put fails, the method returns at once with the object as it
                // stands, and the progress key is never attempted.
                return obj;
            }
            try {
                obj.put(decrypt_string.decrypt(new int[]{20734, 142, 155, 140, 157, 155, 144, 138}), percentage);
            } catch (Throwable ignored) {
            }
        } catch (Throwable ignored) {
        }
        // The result is null, an object holding the position alone, or an object holding both
        // position and progress.
        return obj;
    }

    /**
     * 获取通用信息并填充
     */
    public JSONObject appendCommonInfo(JSONObject extra) {
        // A null input yields null, so callers that pass a fresh JSONObject always get a non-null
        // result back.
        if (extra == null) return null;
        try {
            // Without a reward controller the caller's own keys are kept and nothing is added.
            if (activity.getRewardController() == null) {
                return extra;
            }
            // The ad type key is written first, then fillJson adds the controller's fields to the
            // same object. An exception is printed, and the partly filled object is still
            // returned.
            extra.put(decrypt_string.decrypt(new int[]{25326, 156, 139, 153, 143, 156, 138, 177, 136, 155, 130, 130, 177, 157, 141, 139, 128, 139, 177, 154, 151, 158, 139}), activity.getRewardController().getAdType());
            activity.getRewardController().fillJson(extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extra;
    }

    /**
     * 追加通用参数到 map 中
     */
    public void appendCommonParams(Map<String, Object> value) {
        // This is the Map counterpart of appendCommonInfo: it changes the map in place, and leaves
        // it untouched when there is no reward controller.
        if (value == null) return;

        if (activity.getRewardController() != null) {
            Integer adType = activity.getRewardController().getAdType();
            value.put(decrypt_string.decrypt(new int[]{49451, 89, 78, 92, 74, 89, 79, 116, 77, 94, 71, 71, 116, 88, 72, 78, 69, 78, 116, 95, 82, 91, 78}), adType);
            activity.getRewardController().fillMap(value);
        }

    }

    /**
     * 点击事件上报
     */
    @DungeonFlag
    private void reportClickEvent(View view, ClickInfo clickEventConfig) {
        // Click events are sent only for a non-null ad whose type from AdInfoHelper is 1.
        if (isAdUnavailable() || adInfo == null) {
            return;
        }
        if (view == null) {
            return;
        }
        int viewId = view.getId();
        // Only these ten ids send a click event; every other view returns here. Id 2114387835
        // sends a click event even though handleViewClick reports no named event for it.
        if (viewId == 2114387612
                || viewId == 2114387633
                || viewId == 2114387880
                || viewId == 2114387798
                || viewId == 2114387652
                || viewId == 2114387931
                || viewId == 2114387964
                || viewId == 2114387835
                || viewId == 2114387645
                || viewId == 2114387869) {
            // Screen size and density come from the SDK context rather than the activity.
            int screenWid = UiUtils.getScreenWidth(AdSdkContext.getContext());
            float screenHei = UiUtils.getScreenHeight(AdSdkContext.getContext());
            float mDensity = UiUtils.getDensity(AdSdkContext.getContext());
            // clickEventConfig is read without a null check, so callers must pass one for the ids
            // above. Touch coordinates, tool type, device id, source and touch points come from
            // it. The down time is the time of reporting and the up time is 0. Ad view location
            // and size come from contentView, while the button values are computed from null. The
            // config flag is 1 when AdConfigHolder is enabled, otherwise 2.
            ClickEvent materialMeta = new ClickEvent.Builder()
                    .setDownX(clickEventConfig.getDownX())
                    .setDownY(clickEventConfig.getDownY())
                    .setUpX(clickEventConfig.getUpX())
                    .setUpY(clickEventConfig.getUpY())
                    .setDownTime(System.currentTimeMillis())
                    .setUpTime(0L)
                    .setAdViewLocation(UiUtils.getViewLocation(contentView))
                    .setButtonLocation(UiUtils.getViewLocation(null))
                    .setAdViewSize(UiUtils.getViewSize(contentView))
                    .setButtonSize(UiUtils.getViewSize(null))
                    .setToolType(clickEventConfig.getToolType())
                    .setDeviceId(clickEventConfig.getDeviceId())
                    .setSource(clickEventConfig.getSource())
                    .setTouchPoints(clickEventConfig.getTouchPoints())
                    .setConfigFlag(AdConfigHolder.getInstance().isEnabled() ? 1 : 2)
                    .setScreenWidth(screenWid)
                    .setScreenHeight(screenHei)
                    .setDensity(mDensity)
                    .build();
            // The click goes out with the bound ad and request id plus the activity's current
            // click extras.
            AdEventSender.sendClickEvent(decrypt_string.decrypt(new int[]{43257, 154, 149, 144, 154, 146, 166, 150, 141, 145, 156, 139}), adInfo, materialMeta, requestId, true, activity.getClickExtras(), -1, false);
        }
    }

    /**
     * 处理视图点击事件
     */
    @DungeonFlag
    private void handleViewClick(View v, ClickInfo eventData) {
        if (v == null) {
            return;
        }
        // The first four ids send a named event with no extra. The three-id group and the last two
        // ids attach video position and progress.
        if (v.getId() == 2114387612) {
            reportEvent(decrypt_string.decrypt(new int[]{43031, 116, 123, 126, 116, 124, 72, 103, 123, 118, 110, 72, 100, 99, 118, 101, 72, 123, 114, 97, 114, 123}), null);
        } else if (v.getId() == 2114387633) {
            reportEvent(decrypt_string.decrypt(new int[]{1680, 243, 252, 249, 243, 251, 207, 224, 252, 241, 233, 207, 227, 228, 241, 226, 207, 254, 229, 253, 227}), null);
        } else if (v.getId() == 2114387880) {
            reportEvent(decrypt_string.decrypt(new int[]{21067, 40, 39, 34, 40, 32, 20, 59, 39, 42, 50, 20, 56, 36, 62, 57, 40, 46}), null);
        } else if (v.getId() == 2114387798) {
            reportEvent(decrypt_string.decrypt(new int[]{28256, 3, 12, 9, 3, 11, 63, 16, 12, 1, 25, 63, 12, 15, 7, 15}), null);
        } else if (v.getId() == 2114387652
                || v.getId() == 2114387931
                || v.getId() == 2114387964) {
            // buildVideoProgress may return null here. reportEvent also drops the extra whenever
            // the activity's shouldReportExtra is false.
            JSONObject extra = buildVideoProgress();
            reportEvent(decrypt_string.decrypt(new int[]{50485, 86, 89, 92, 86, 94, 106, 70, 65, 84, 71, 65, 106, 69, 89, 84, 76, 106, 87, 84, 71}), extra);
        } else if (v.getId() == 2114387645) {
            JSONObject extra = buildVideoProgress();
            reportEvent(decrypt_string.decrypt(new int[]{37361, 146, 157, 152, 146, 154, 174, 135, 152, 149, 148, 158}), extra);
        } else if (v.getId() == 2114387869) {
            JSONObject extra = buildVideoProgress();
            reportEvent(decrypt_string.decrypt(new int[]{31771, 125, 122, 119, 119, 121, 122, 120, 112, 68, 126, 117, 127, 120, 122, 105, 127, 68, 120, 119, 114, 120, 112}), extra);
        }
        // This runs after every branch, including ids matched by none of them, so any non-null
        // view reaches the click-event filter.
        reportClickEvent(v, eventData);
    }

    /**
     * 上报视频事件，附带通用信息
     */
    public void reportVideoEvent() {
        // The extra is enriched before sending. The anonymous callback captures it and puts it
        // under a fixed key in the outgoing JSON when AdEventSender invokes apply.
        JSONObject extra = appendCommonInfo(new JSONObject());
        AdEventSender.sendEventWithCallback(adInfo, requestId, decrypt_string.decrypt(new int[]{36607, 140, 148, 150, 143}), new JsonResultCallback() {
            @Override
            public void apply(JSONObject jsonObject) throws JSONException {
                jsonObject.put(decrypt_string.decrypt(new int[]{21637, 228, 225, 218, 224, 253, 241, 247, 228, 218, 225, 228, 241, 228}), extra);
            }
        });
    }

    /**
     * 上报视频状态事件，附带通用信息
     */
    public void reportVideoStatus() {
        // Same pattern as reportVideoEvent; only the event name differs.
        JSONObject extra = appendCommonInfo(new JSONObject());
        AdEventSender.sendEventWithCallback(adInfo, requestId, decrypt_string.decrypt(new int[]{11153, 226, 250, 248, 225, 206, 244, 255, 245, 242, 240, 227, 245}), new JsonResultCallback() {
            @Override
            public void apply(JSONObject jsonObject) throws JSONException {
                jsonObject.put(decrypt_string.decrypt(new int[]{59276, 237, 232, 211, 233, 244, 248, 254, 237, 211, 232, 237, 248, 237}), extra);
            }
        });
    }

    /**
     * 上报视频状态变化事件，附带通用信息
     */
    public void reportVideoStatusChange() {
        // Same pattern again with a third event name.
        JSONObject extra = appendCommonInfo(new JSONObject());
        AdEventSender.sendEventWithCallback(adInfo, requestId, decrypt_string.decrypt(new int[]{55284, 134, 145, 131, 149, 134, 144, 171, 149, 134, 134, 157, 130, 145, 144, 171, 150, 145, 147, 157, 154}), new JsonResultCallback() {
            @Override
            public void apply(JSONObject jsonObject) throws JSONException {
                jsonObject.put(decrypt_string.decrypt(new int[]{8944, 145, 148, 175, 149, 136, 132, 130, 145, 175, 148, 145, 132, 145}), extra);
            }
        });
    }

    /**
     * 根据 bundle 中的参数上报事件
     */
    public void reportFromBundle(Bundle bundle) {
        // The bundle must be non-null. Missing keys fall back to Bundle defaults: 0 for ints,
        // false for booleans and null for the string.
        int firstInt = bundle.getInt(decrypt_string.decrypt(new int[]{50106, 217, 219, 214, 214, 216, 219, 217, 209, 229, 223, 194, 206, 200, 219, 229, 209, 223, 195, 229, 200, 223, 205, 219, 200, 222, 229, 206, 195, 202, 223}));
        boolean tagFlag = bundle.getBoolean(decrypt_string.decrypt(new int[]{2984, 203, 201, 196, 196, 202, 201, 203, 195, 247, 205, 208, 220, 218, 201, 247, 195, 205, 209, 247, 218, 205, 223, 201, 218, 204, 247, 222, 201, 196, 193, 204}));
        int secondInt = bundle.getInt(decrypt_string.decrypt(new int[]{51874, 193, 195, 206, 206, 192, 195, 193, 201, 253, 199, 218, 214, 208, 195, 253, 201, 199, 219, 253, 199, 208, 208, 205, 208, 253, 193, 205, 198, 199}));
        String text = bundle.getString(decrypt_string.decrypt(new int[]{41317, 6, 4, 9, 9, 7, 4, 6, 14, 58, 0, 29, 17, 23, 4, 58, 14, 0, 28, 58, 0, 23, 23, 10, 23, 58, 8, 22, 2}));
        boolean extraFlag = bundle.getBoolean(decrypt_string.decrypt(new int[]{29407, 188, 190, 179, 179, 189, 190, 188, 180, 128, 186, 167, 171, 173, 190, 128, 180, 186, 166, 128, 182, 172, 128, 172, 186, 173, 169, 186, 173, 128, 169, 186, 173, 182, 185, 166}));
        // tagFlag picks one of two event names; for example, true selects the first and false the
        // second.
        String eventTag = tagFlag
                ? decrypt_string.decrypt(new int[]{47644, 110, 121, 107, 125, 110, 120, 67, 125, 110, 110, 117, 106, 121, 120, 67, 111, 105, 127, 127, 121, 111, 111})
                : decrypt_string.decrypt(new int[]{44684, 254, 233, 251, 237, 254, 232, 211, 237, 254, 254, 229, 250, 233, 232, 211, 234, 237, 229, 224, 233, 232});
        JSONObject extra = new JSONObject();
        try {
            // The five bundle values are nested in innerExtra, and that object is stored under a
            // single key of extra.
            JSONObject innerExtra = new JSONObject();
            innerExtra.put(decrypt_string.decrypt(new int[]{14800, 185, 163, 130, 181, 167, 177, 162, 180, 134, 181, 162, 185, 182, 169}), tagFlag);
            innerExtra.put(decrypt_string.decrypt(new int[]{32120, 17, 11, 43, 29, 10, 14, 29, 10, 59, 25, 20, 20, 26, 25, 27, 19}), extraFlag);
            innerExtra.put(decrypt_string.decrypt(new int[]{11021, 127, 104, 122, 108, 127, 105, 89, 116, 125, 104}), firstInt);
            innerExtra.put(decrypt_string.decrypt(new int[]{1423, 234, 253, 253, 224, 253, 204, 224, 235, 234}), secondInt);
            innerExtra.put(decrypt_string.decrypt(new int[]{62736, 117, 98, 98, 127, 98, 93, 99, 119}), text);
            extra.put(decrypt_string.decrypt(new int[]{56972, 254, 233, 251, 237, 254, 232, 211, 232, 237, 248, 237, 211, 238, 249, 226, 232, 224, 233}), innerExtra);
        } catch (Exception e) {
            // A failed put is only logged, so the event is still sent with whatever keys were
            // written before the failure.
            LogUtils.log(decrypt_string.decrypt(new int[]{39628, 158, 169, 187, 173, 190, 168, 138, 185, 160, 160, 137, 186, 169, 162, 184, 129, 173, 162, 173, 171, 169, 190}), e.getMessage());
        }
        AdEventSender.sendEventWithCallback(adInfo, requestId, eventTag, new JsonResultCallback() {
            @Override
            public void apply(JSONObject jsonObject) throws JSONException {
                // Common info is added inside the callback, so the reward controller's values are
                // read when the sender runs apply, not when the report was requested.
                JSONObject data = appendCommonInfo(extra);
                jsonObject.put(decrypt_string.decrypt(new int[]{37427, 82, 87, 108, 86, 75, 71, 65, 82, 108, 87, 82, 71, 82}), data);
            }
        });
    }

    /**
     * 带额外参数的上报
     */
    public void reportWithExtra(String eventTag, int code, String detail) {
        // Common info is applied here and again inside the callback, both times on this same
        // object. The second pass rewrites the ad type key with the controller's value at send
        // time.
        JSONObject extra = appendCommonInfo(new JSONObject());
        try {
            // The caller's code and detail are added next to the common fields, so a failure here
            // leaves those fields in place.
            extra.put(decrypt_string.decrypt(new int[]{346, 62, 51, 59, 54, 53, 61, 5, 46, 35, 42, 63}), code);
            extra.put(decrypt_string.decrypt(new int[]{52647, 211, 194, 202, 215, 203, 198, 211, 194, 248, 210, 213, 203}), detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventSender.sendEventWithCallback(adInfo, requestId, eventTag, new JsonResultCallback() {
            @Override
            public void apply(JSONObject jsonObject) throws JSONException {
                JSONObject data = appendCommonInfo(extra);
                jsonObject.put(decrypt_string.decrypt(new int[]{24122, 91, 94, 101, 95, 66, 78, 72, 91, 101, 94, 91, 78, 91}), data);
            }
        });
    }

    /**
     * 上报回调
     */
    public static class ReportParamsCallback implements JsonResultCallback {
        /**
         * Unlike the other callbacks, this one stores its payload as a JSON string rather than a
         * nested object. The passed-in extra is changed in place, so a second apply call
         * overwrites the same two keys.
         */
        private final int code;
        private final long value;
        private final JSONObject extra;

        public ReportParamsCallback(int code, long value, JSONObject extra) {
            this.code = code;
            this.value = value;
            this.extra = extra;
        }

        @Override
        public void apply(JSONObject jsonObject) throws JSONException {
            // When no extra is given, a fresh object holds only the code and value keys.
            JSONObject reportExtra = extra != null ? extra : new JSONObject();
            reportExtra.put(decrypt_string.decrypt(new int[]{14861, 106, 127, 98, 120, 125, 82, 125, 98, 126}), code);
            reportExtra.put(decrypt_string.decrypt(new int[]{51236, 64, 81, 86, 69, 80, 77, 75, 74}), value);
            // Serializing after the puts means the string includes code and value as well as any
            // keys that were already present.
            String extraStr = reportExtra.toString();
            jsonObject.put(decrypt_string.decrypt(new int[]{445, 220, 217, 226, 216, 197, 201, 207, 220, 226, 217, 220, 201, 220}), extraStr);
        }
    }

    /**
     * 根据标志选择标签并上报
     */
    public void reportResult(boolean flag, int code, long value) {
        // adInfo is read directly, so bind must have supplied a non-null ad. The flag chooses
        // between two labels, and common info is collected at call time, before the EventBuilder
        // reports.
        new EventBuilder()
                .setAdId(adInfo.getAdId())
                .setTag(requestId)
                .setLabel(flag ? decrypt_string.decrypt(new int[]{16256, 243, 227, 242, 239, 236, 236, 223, 245, 240}) : decrypt_string.decrypt(new int[]{44947, 224, 240, 225, 252, 255, 255, 204, 247, 252, 228, 253}))
                .setLogExtra(adInfo.getLogExtra())
                .report(new ReportParamsCallback(code, value, appendCommonInfo(new JSONObject())));
    }

    /**
     * 跟踪视图点击事件
     */
    public void trackClick(View v, ClickInfo eventData) {
        // Any Exception from the click path, including one from a missing ClickInfo, is logged
        // with its message and does not reach the caller.
        try {
            handleViewClick(v, eventData);
        } catch (Exception e) {
            String msg = decrypt_string.decrypt(new int[]{56509, 210, 211, 254, 209, 212, 222, 214, 239, 216, 205, 210, 207, 201, 157, 216, 207, 207, 210, 207, 157, 135}) + e.getMessage();
            LogUtils.log(decrypt_string.decrypt(new int[]{26046, 236, 219, 201, 223, 204, 218, 248, 203, 210, 210, 251, 200, 219, 208, 202, 243, 223, 208, 223, 217, 219, 204}), msg);
        }
    }

    /**
     * The extra is forwarded only when the activity's shouldReportExtra returns true; otherwise
     * the event is sent with null.
     */
    public void reportEvent(String event, JSONObject extra) {
        AdEventSender.sendEvent(adInfo, requestId, event, activity.shouldReportExtra() ? extra : null);
    }
}
