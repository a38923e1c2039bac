/*
 * Builds and sends the click request for an ad, carrying a snapshot of its video, view and
 * renderer state. execute raises the ad's count, runs the controller's interceptor and posts its
 * callback to the UI thread. It then fills click params and an extras map and configures a
 * WebJumper, and hands all of them to ConfigLoader.sendRequest before notifyFinish. Whether the
 * video may play comes from canTriggerVideo, which combines ad state, a search of the view tree
 * and the controller's startAction flag. The skipped and videoInfo values it reads are loaded from
 * ExtraParamsStore earlier in the same execute call, so that order must be kept.
 */
package com.bytedance.sdk.openadsdk.core.interaction2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adevent.params.ExtraParamsStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMaterialUtils;
import com.bytedance.sdk.openadsdk.core.interact.check.action.ClickPolicy;
import com.bytedance.sdk.openadsdk.core.config.loader.ConfigLoader;
import com.bytedance.sdk.openadsdk.core.lb.jump.web.WebJumper;
import com.bytedance.sdk.openadsdk.core.download.listener.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.cache.AdCheckHelper;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayTrigger extends TimeTracker {
    
    /**
     * Holds 0 until isVideoPlayable first loads it from adInfo, and keeps that value for the life
     * of this instance; 1, 2 and 5 are the states treated as playable.
     */
    private int videoState;
    /**
     * Set in execute from a value consumed from ExtraParamsStore, and stays false when that entry
     * is missing or not a Boolean.
     */
    private boolean skipped;
    
    /**
     * Stays null unless execute finds a ClickPolicy in the stored params; while null,
     * isFeedbackShown and isDialogShown both return false.
     */
    private ClickPolicy videoInfo;

    private boolean isSkipped() {
        return skipped;
    }

    /**
     * True only when the ad state allows playing, the view tree holds a video view, and
     * controller.startAction() returns false.
     */
    private boolean canTriggerVideo() {
        if (!isVideoPlayable()) {
            return false;
        }
        if (!hasVideoView(view)) {
            return false;
        }
        boolean startAction = controller.startAction();
        return !startAction;
    }

    /**
     * Depth-first search that returns true at the first match; a null view, or a leaf with no
     * match, gives false.
     */
    private boolean hasVideoView(View v) {
        if (v == null) {
            return false;
        }

        // 当前节点就有视频了
        if (v instanceof NativeVideoTsView) {
            return true;
        }

        // 已知的视频容器 id
        if (v.getId() == 2114387961
                || v.getId() == 2114387667
                || v.getId() == 2114387957
                || v.getId() == 2114387769
                || v.getId() == 2114387689
        ) {
            return true;
        }
        if (v.getId() == 2114387629) {
            return true;
        }

        // 往子节点进行递归
        boolean result = false;
        // The loop returns as soon as a child matches, so when control reaches the final return,
        // result is always false.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                result = hasVideoView(((ViewGroup) v).getChildAt(i));
                if (result) {
                    return true;
                }
            }
        }
        return result;
    }



    /**
     * False for a null adInfo, a skipped ad or no video cache. Example: state 5, cache status 1,
     * permission granted and neither policy flag set gives false; the same case with isDialogShown
     * true falls through and gives true, because 5 is a playable state.
     */
    private boolean isVideoPlayable() {
        if (adInfo == null) {
            return false;
        }
        if (isSkipped()) {
            return false;
        }
        if (adInfo.getVideoCache() == null) {
            return false;
        }
        if (videoState == 0) {
            videoState = adInfo.getVideoState();
        }
        // The debug string calls checkPermission and both policy checks, so network and policy are
        // queried even when only logging is wanted.
        String tm = decrypt_string.decrypt(new int[]{44433, 176, 248, 226, 199, 248, 244, 230, 199, 248, 226, 248, 243,
                248, 253, 248, 229, 232, 185, 184, 172}) + !isFeedbackShown() + decrypt_string.decrypt(new int[]{8126,
                146, 215, 205, 255, 203, 202, 209, 238, 210, 223, 199, 150, 151, 131}) + checkPermission()
                + decrypt_string.decrypt(new int[]{44457, 133, 136, 192, 218, 234, 198, 223, 204, 219, 249, 200, 206,
                204, 255, 192, 218, 192, 203, 192, 197, 192, 221, 208, 129, 128, 148}) + !isDialogShown();
        LogUtils.debug(decrypt_string.decrypt(new int[]{29226, 105, 70, 67, 73, 65, 105, 88, 79, 75, 94, 67, 92, 79,
                102, 67, 89, 94, 79, 68, 79, 88}), tm);
        if (videoState == 5
                && isVideoType()
                && checkPermission()
                && !isFeedbackShown() && !isDialogShown()
        ) {
            return false;
        }
        return videoState == 1 || videoState == 2 || videoState == 5;
    }

    /**
     * Static accessor so the anonymous Runnable in execute can reach the inherited view field.
     */
    public static View getTargetView(VideoPlayTrigger instance){
        return instance.view;
    }

    private boolean isVideoType() {
        return adInfo != null && adInfo.getCacheStatus() == 1 && adInfo.getVideoCache() != null;
    }

    /**
     * Maps the network permission for this ad's id: 0 and unknown codes allow, 1 needs Wi-Fi, 2
     * needs 4G, 5G or Wi-Fi, 3 never allows, and 5 needs Wi-Fi or 5G. Example: code 5 on a 4G-only
     * connection gives false. A null adInfo allows.
     */
    public boolean checkPermission() {
        if (adInfo == null) {
            return true;
        }
        String type = AdIdUtils.getAdId(adInfo);
        int netPermission = AdSdkContext.getInstance().getNetworkPermission(type);
        switch (netPermission) {
            case 0:
                return true;
            case 1:
                return NetworkUtils.isWifi(context);
            case 2:
                return NetworkUtils.is4G(context) || NetworkUtils.isWifi(context) || NetworkUtils.is5G(context);
            case 3:
                return false;
            case 5:
                return NetworkUtils.isWifi(context) || NetworkUtils.is5G(context);
            default:
                return true;
        }
    }

    public boolean isFeedbackShown() {
        if (videoInfo == null) {
            return false;
        }
        return videoInfo.isAllowed();
    }

    public boolean isDialogShown() {
        if (videoInfo == null) {
            return false;
        }
        return videoInfo.isBlocked();
    }

    /**
     * adInfo must be non-null, since its first line reads the count. It always returns false,
     * including when no click id is found.
     */
    @Override
    public boolean execute(final Map<String, Object> triggerParams) {
        // 次数追加。
        int i = adInfo.getCount();
        
        
        setCount(i);
        markPlayable();


        // The interceptor runs on the calling thread, and its callback is posted to the UI thread
        // before the click id check, so it fires even if execute returns early.
        final TimeTracker.ViewCallback callback = controller.runInterceptor();

        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(getTargetView(VideoPlayTrigger.this), controller.getResult());
                }
            }
        });
        
        
        Map<String, Object> clickParams = controller.getClickParams();
        String clickId = adInfo.getClickId();
        // Falls back to a fixed id when the ad has none. If that is empty too, execute stops
        // without sending the request and without notifyFinish.
        if (TextUtils.isEmpty(clickId)) {
            clickId = decrypt_string.decrypt(new int[]{473,186,181,176,186,178,156,175,188,183,173});
        }
        if (TextUtils.isEmpty(clickId)) {
            return false;
        }
        clickParams.put(decrypt_string.decrypt(new int[]{43853,46,33,36,46,38,18,43,63,34,32,18,56,46,37,44,36,35}), 1);
        clickParams.put(decrypt_string.decrypt(new int[]{44264,141,158,141,134,156,183,156,145,152,141}), clickId);

        AdIdUtils.registerServices();

        final HashMap<String, Object> extras = new HashMap<>();

        extras.put(decrypt_string.decrypt(new int[]{28428,97,109,120,105,126,101,109,96,83,97,105,120,109}), adInfo);
        final String sessionTag = adInfo.getSessionKey();
        extras.put(decrypt_string.decrypt(new int[]{54946,198,210,195,253,214,195,197}), sessionTag);
        extras.put(decrypt_string.decrypt(new int[]{60723,80,92,93,71,86,75,71}), context);
        extras.put(decrypt_string.decrypt(new int[]{44537,156,143,156,151,141,166,141,152,158}), controller.getTag());
        extras.put(decrypt_string.decrypt(new int[]{14887,84,72,82,85,68,66}), controller.getSource());
        extras.put(decrypt_string.decrypt(new int[]{29511,49,46,34,48}), view);
        extras.put(decrypt_string.decrypt(new int[]{53770,98,107,100,110,102,111,85,105,98,107,99,100,85,110,107,126,107}), triggerParams);
        AdLoadListener renderer = controller.getRenderer();
        
        if (renderer != null) {
            extras.put(decrypt_string.decrypt(new int[]{23994,222,213,205,212,214,213,219,222,229,219,222,219,202,206,223,200}), renderer);
            Boolean renderState = renderer.getRenderState();
            extras.put(decrypt_string.decrypt(new int[]{59318,223,197,233,219,215,196,221,211,194,233,213,217,192,211,196,194}), renderState);
            extras.putAll(renderer.getExtras());
        }
        
        // The stored params are fetched for this ad and request. The policy and skipped entries
        // are removed before the putAll below, so they are not forwarded in extras.
        Map<String, Object> params = ExtraParamsStore.getInstance().getParams(adInfo.hashCode() + adInfo.getRequestId());
        Object o = params.remove(decrypt_string.decrypt(new int[]{23883,61,34,56,34,41,34,39,34,63,50,20,39,34,56,63,46,37,46,57}));
        if (o instanceof ClickPolicy){
            videoInfo = (ClickPolicy) o;
        }
        Object o1 = params.remove(decrypt_string.decrypt(new int[]{28951,126,100,72,114,111,103,101,114,100,100,72,118,115}));
        if (o1 instanceof Boolean){
            skipped = (boolean) o1;
        }
        
        // Must run after videoInfo and skipped are loaded just above, or the stale values from a
        // previous call would decide playability.
        Boolean playable = canTriggerVideo();
        extras.put(decrypt_string.decrypt(new int[]{23256,177,171,135,174,177,188,189,183,135,180,168}), playable);
        extras.putAll(params);
        extras.put(decrypt_string.decrypt(new int[]{36148,87,91,90,66,81,70,64,107,82,70,91,89,107,80,91,67,90,88,91,85,80,81,70}), false);
        Boolean aBoolean = controller.startAction();
        extras.put(decrypt_string.decrypt(new int[]{46739,240,252,253,229,246,225,231,204,245,225,252,254,204,255,242,253,247,250,253,244,204,227,242,244,246}), aBoolean);



        // The jumper gets the same ad, context, tag and source as the extras map. Its playable
        // flag comes from canShowInteraction rather than from canTriggerVideo.
        WebJumper jumper = new WebJumper(adInfo, context, controller.getTag(), controller.getSource());
        jumper.setPlayable(canShowInteraction(adInfo, controller.getAdContainer()));
        jumper.setCheckRedirect(controller.getCheckRedirect());
        jumper.setVideoFallback(controller.getVideoFallback());
        extras.put(decrypt_string.decrypt(new int[]{51000,81,75,103,87,72,93,86,103,79,93,90,103,72,89,95,93}), false);
        jumper.setParams(extras);


        // The activity type is derived from the class the jumper resolves, so it has to follow all
        // the setters above.
        Integer fbType = AdIdUtils.getActivityType(jumper.resolveActivityClass());
        extras.put(decrypt_string.decrypt(new int[]{16571,218,216,207,210,205,210,207,194,228,207,194,203,222}), fbType);
        int scrollProgress = jumper.getScrollProgress();
        // Integer.MIN_VALUE marks that no scroll progress is known; only a real value is added to
        // the controller's click params.
        if (scrollProgress  != Integer.MIN_VALUE) {
            controller.getClickParams().put(decrypt_string.decrypt(new int[]{10308,52,40,37,61,27,52,33,54,39,33,42,48}), scrollProgress);
        }
        ConfigLoader.sendRequest(adInfo, clickParams, clickId, extras, controller.getTag()
        );
        // 全部执行之后，标记该次任务完成。
        notifyFinish();
        return false;
    }


    /**
     * Example: a valid type with a null container and a video ratio of exactly 100.0F gives false.
     * The same ad gives true once a container is present, provided the action-type check also
     * passes.
     */
    private boolean canShowInteraction(AdInfo2 adInfo, Object adContainer) {
        return AdCheckHelper.isValidType(adInfo)
                && (adContainer != null || adInfo.getVideoRatio() != 100.0F)
                && AdMaterialUtils.isActionTypeZeroOrTwo(adInfo);
    }
}
