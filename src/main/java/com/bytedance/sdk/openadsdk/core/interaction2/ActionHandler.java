/*
 * Turns an ad click into an outcome using the state held by a shared AdController. dispatchAction
 * picks a path from the controller status. Status 0 with overlay, or status -1, hands the ad to
 * the controller's renderer through setButton and bindAd, and other statuses go to openLink.
 * openLink first asks runInterceptor whether a cached render bridge blocks the open, and only then
 * passes the tether flag to DeepLinkOpener and opens the URL. putStateFlags and
 * applyLiveRewardTime write flags and reward data into the caller's extras map for later steps.
 */
package com.bytedance.sdk.openadsdk.core.interaction2;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.bridge.js.render.RenderBridge;
import com.bytedance.sdk.openadsdk.core.AdRequestCache;
import com.bytedance.sdk.openadsdk.core.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMaterialUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.DislikeInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.cache.AdCheckHelper;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.download.control.DynamicRenderView;
import com.bytedance.sdk.openadsdk.core.download.listener.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.video.player.VideoProgressListener;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActionHandler {
    /**
     * The controller supplies the status, ad info, extras, renderer and video listener that every
     * decision here reads. TimeTracker builds this handler on its own controller, so both read and
     * write the same state.
     */
    private AdController controller; // 广告上下文

    public ActionHandler(AdController controller) {
        this.controller = controller;
    }

    /**
     * 保存状态标识
     */
    public void putStateFlags() {
        // Integer.MIN_VALUE means no status is set. The active and close flags are written only
        // when a status exists and the ad type passes AdCheckHelper.isValidType.
        int status = controller.getStatus();
        AdInfo2 adInfo = controller.getAdInfo();
        Map<String, Object> extras = controller.getExtras();
        if (status != Integer.MIN_VALUE && AdCheckHelper.isValidType(adInfo)) {
            // Statuses 1 and 3 count as active. For example, status 2 stores false and status 3
            // stores true.
            Boolean active = (status == 1 || status == 3) ? true : false;
            extras.put(decrypt_string.decrypt(new int[]{26830, 161, 190, 171, 160, 158, 162, 175, 183, 175, 172, 162, 171, 130, 175, 160, 170, 167, 160, 169, 158, 175, 169, 171}), active);
            Boolean close = AdMaterialUtils.isCloseEnabled(adInfo);
            extras.put(decrypt_string.decrypt(new int[]{8236, 77, 64, 64, 67, 91, 115, 67, 92, 73, 66, 115, 92, 64, 77, 85, 77, 78, 64, 73, 115, 64, 77, 66, 72, 69, 66, 75, 115, 92, 77, 75, 73}), close);
        }
        // The clickable flag depends only on the ad type, so it is written even when the status is
        // unset.
        if (AdCheckHelper.isValidType(adInfo)) {
            Boolean clickable = AdMaterialUtils.isCtaEnabled(adInfo);
            extras.put(decrypt_string.decrypt(new int[]{35807, 182, 172, 128, 175, 179, 190, 166, 128, 168, 182, 171, 183, 128, 187, 176, 168, 177, 179, 176, 190, 187}), clickable);
        }
    }

    /**
     * 检查是否拦截打开动作
     */
    public boolean runInterceptor() {
        // The result stays false, letting the open go ahead, unless one-key mode holds and a
        // bridge is cached for this ad.
        boolean blocked = false;
        AdInfo2 adInfo = controller.getAdInfo();
        String uniqueId = adInfo != null ? adInfo.getUniqueId() : null;
        // One-key mode needs a non-empty unique id, a non-empty package name and an event recorder
        // in state 1. The null check on adInfo comes first, so getEventRecorder is never called on
        // null.
        boolean oneKeyMode = adInfo != null
                && !TextUtils.isEmpty(uniqueId)
                && !TextUtils.isEmpty(adInfo.getPackageName())
                && adInfo.getEventRecorder().getState() == 1;
        if (oneKeyMode) {
            LogUtils.log(decrypt_string.decrypt(new int[]{46563, 155, 132, 128, 188, 135, 140}), decrypt_string.decrypt(new int[]{46704, 25, 30, 4, 52, 3, 0, 61, 17, 2}));
            // The bridge is looked up by the ad's unique id. If none is cached, nothing is
            // blocked.
            RenderBridge bridge = AdRequestCache.get(uniqueId, RenderBridge.class);
            if (bridge != null) {
                Map<String, Object> params = new HashMap<>();
                params.put(decrypt_string.decrypt(new int[]{26047, 214, 204, 224, 221, 202, 203, 203, 208, 209}), false);
                // The same params map is sent with event 100 and then passed to
                // DynamicRenderView.render. The next step reads the block decision back from that
                // map.
                bridge.sendEvent(100, params);
                DynamicRenderView.render(params, false, adInfo.getSdkUrl(), adInfo.getSessionKey());
                Object obj = params.get(decrypt_string.decrypt(new int[]{33116, 63, 51, 50, 42, 57, 46, 40, 3, 46, 57, 47, 41, 48, 40}));
                // A Boolean entry decides the block. Any other value, including a missing entry,
                // blocks the open.
                if (obj instanceof Boolean) {
                    blocked = (boolean) obj;
                } else {
                    blocked = true;
                }
            }
        }
        return blocked;
    }

    /**
     * 启动打开链接
     */
    public void startAction() {
        AdInfo2 adInfo = controller.getAdInfo();
        if (adInfo == null) {
            return;
        }
        boolean ready = AdCheckHelper.isValid(adInfo);
        // A valid ad opens the landing URL. Otherwise the identity derived from the ad source is
        // passed as the URL, and ready tells openLink which case applies.
        String url = ready ? controller.getLandingUrl() : AdIdUtils.getIdentity(controller.getAdSource());
        // Always opens with active set to true and the tether flag off.
        openLink(ready, url, true, false);
    }

    /**
     * 分发动作
     */
    public boolean dispatchAction(Map<String, Object> extras, boolean playable, String url, boolean interactive, boolean tracking, boolean overlay) {
        // True means the click was consumed here. ButtonHandler and FallbackHandler return the
        // negation of this value.
        boolean handled = false;
        if (controller == null) {
            return handled;
        }
        int status = controller.getStatus();
        Object trackEvent = extras.get(decrypt_string.decrypt(new int[]{60380, 183, 185, 165, 131, 179, 172, 185, 178, 131, 170, 181, 184, 185, 179, 131, 184, 185, 168, 189, 181, 176, 131, 172, 189, 187, 185, 131, 184, 181, 174, 185, 191, 168}));
        // A missing entry counts as false.
        boolean tetherAd = (trackEvent != null) ? (((Boolean) trackEvent).booleanValue() ? true : false) : false;
        // Status 0 with overlay and a renderer binds the ad to the renderer instead of opening.
        // Status -1 only binds, and reports false when there is no renderer. Every other status
        // opens with active true. For example, status 0 without overlay opens with active false.
        switch (status) {
            default:
                handled = openLink(playable, url, true, tetherAd);
                break;
            case 0:
                AdLoadListener listener = controller.getRenderer();
                if (overlay && listener != null) {
                    listener.setButton(true);
                    listener.bindAd(controller.getAdInfo(), AdInfo2.buildJsonSafely(controller.getAdInfo()));
                    handled = true;
                } else {
                    handled = openLink(playable, url, false, tetherAd);
                }
                break;
            case -1:
                AdLoadListener listener2 = controller.getRenderer();
                if (listener2 == null) {
                    handled = false;
                } else {
                    listener2.setButton(true);
                    listener2.bindAd(controller.getAdInfo(), AdInfo2.buildJsonSafely(controller.getAdInfo()));
                    handled = true;
                }
                break;
        }
        AdInfo2 adInfo = controller.getAdInfo();
        VideoProgressListener listener = controller.getVideoListener();
        // These checks override the switch result. A video listener in state 1 forces false, and a
        // missing adInfo or a false interactive also gives false.
        if (listener != null && listener.getState() == 1) {
            handled = false;
        } else if (adInfo != null && interactive) {
            AdBlockInfo blockInfo = adInfo.getAdBlockInfo();
            // Tracking requested, nothing handled and block info of type 2 together give false.
            // Every other interactive case writes the state flags and the handled outcome to
            // extras and returns true. For example, tracking false with handled false stores false
            // and returns true.
            if (!tracking || handled || blockInfo == null || blockInfo.getType() != 2) {
                putStateFlags();
                extras.put(decrypt_string.decrypt(new int[]{42028, 79, 67, 66, 90, 73, 94, 88, 115, 94, 73, 95}), handled);
                handled = true;
            } else {
                handled = false;
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * 执行打开链接
     */
    public boolean openLink(boolean ready, String url, boolean active, boolean tetherAd) {
        boolean intercept = false;
        // The interceptor runs before anything is opened. A block returns false without calling
        // DeepLinkOpener.
        intercept = runInterceptor();
        LogUtils.log(decrypt_string.decrypt(new int[]{52487, 127, 96, 100, 88, 99, 104}), decrypt_string.decrypt(new int[]{36726, 31, 24, 2, 76}) + intercept);
        if (intercept) {
            return false;
        }
        DeepLinkOpener.setTracking(tetherAd);
        return DeepLinkOpener.open(controller, url, ready, active);
    }

    /**
     * 更新直播奖励时间数据
     */
    public void applyLiveRewardTime(AdInfo2 adInfo, Map<String, Object> map) {
        if (adInfo == null) {
            return;
        }
        // Only ads that pass DislikeInfo.isEnabled and carry tracking info are changed.
        if (DislikeInfo.isEnabled(adInfo)) {
            ExtraInfo extra = adInfo.getTrackingInfo();
            if (extra != null) {
                String json = extra.getBaseJson();
                String rewardJson = extra.getRewardJson();
                int position = DislikeInfo.getPosition(adInfo);
                long rewardTime = extra.getLiveTime(); // 变量：直播奖励时间
                // Times above TTAdConstant.LIVE_REWARD_TIME are reduced by that constant, and
                // smaller or equal times are left as they are. For example, a time exceeding the
                // constant by 5000 becomes 5000.
                if (rewardTime > TTAdConstant.LIVE_REWARD_TIME) {
                    rewardTime -= TTAdConstant.LIVE_REWARD_TIME;
                }
                try {
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonData = new JSONObject(json);
                        // The base JSON gets a -1 entry when no reward time remains or the
                        // position is 1.
                        if (rewardTime <= 0 || position == 1) {
                            jsonData.put(decrypt_string.decrypt(new int[]{25879, 118, 115, 72, 100, 123, 120, 99, 72, 99, 110, 103, 114}), -1);
                            extra.setBaseJson(jsonData.toString());
                        }
                    }
                    if (!TextUtils.isEmpty(rewardJson)) {
                        JSONObject rewardData = new JSONObject(rewardJson);
                        // Negative time is clamped to 0 and then divided by 1000 in integer
                        // division. For example, 5500 stores 5.
                        long actualRewardTime = rewardTime > 0 ? rewardTime : 0; // 变量：实际直播奖励时间
                        rewardData.put(decrypt_string.decrypt(new int[]{45133, 46, 34, 56, 35, 57, 18, 41, 34, 58, 35, 18, 57, 36, 32, 40}), actualRewardTime / 1000);
                        // generateId is called twice: one result is stored as is, and the other is
                        // passed through encode.
                        rewardData.put(decrypt_string.decrypt(new int[]{13283, 147, 136, 132, 188, 141, 130, 142, 134}), AdIdUtils.generateId());
                        rewardData.put(decrypt_string.decrypt(new int[]{5369, 152, 154, 141, 166, 151, 152, 148, 156}), AdIdUtils.encode(AdIdUtils.generateId()));
                        extra.setRewardJson(rewardData.toString());
                    }
                    // This flag is set only when no JSON error was thrown. A parse failure skips
                    // it and prints the stack trace instead.
                    map.put(decrypt_string.decrypt(new int[]{58886, 111, 117, 89, 116, 99, 113, 103, 116, 98, 89, 106, 111, 112, 99}), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
