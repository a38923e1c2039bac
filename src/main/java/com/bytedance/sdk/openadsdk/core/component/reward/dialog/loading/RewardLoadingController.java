/*
 * Reloads a reward ad from inside a running ad, either at once behind a progress spinner or after
 * a confirmation dialog whose confirm path starts the same request. The loader result is
 * configured on the UI thread before the host is told the ad is ready, and failures show a toast
 * and clear the loading flag so a retry is possible. The flags and counters shared across the UI
 * thread and background tasks also decide whether reloading is allowed. For playable ads, a
 * cross-process service decides that through syncLoadState and restoreState. The state can be
 * saved and restored as JSON through toStateJson and fromStateJson.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.component.executor.NamedTask;
import com.bytedance.sdk.component.executor.TaskRunner;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.ads.callback.reward.base.RewardAdLoadCallback;
import com.bytedance.sdk.openadsdk.api.model.ad.LoadedAd;
import com.bytedance.sdk.openadsdk.model.api.slot.AdSlot;
import com.bytedance.sdk.openadsdk.core.AdCoreService;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.TemplateConfig;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest;
import com.bytedance.sdk.openadsdk.core.component.reward.strategy.DialogStrategy;
import com.bytedance.sdk.openadsdk.core.component.reward.loader.RewardLoadListener;
import com.bytedance.sdk.openadsdk.core.component.reward.loader.RewardPreloadLoader;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlBinderProvider;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.bytedance.sdk.openadsdk.widget.TTProgressBar;
import com.common.decrypt_string;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 激励广告加载控制器。
 * <p>
 * 负责加载弹窗的展示与隐藏，以及广告请求。
 */
public class RewardLoadingController implements RewardInfoProvider {
    /**
     * 加载状态标记，true 代表正在加载广告。
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * 加载完成标记，true 代表广告已加载成功。
     */
    private final AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * 奖励校验标记。
     */
    private final AtomicBoolean verified = new AtomicBoolean(false);
    /**
     * 当前工作上下文。
     */
    private final HostContext host;
    /**
     * Used as the fallback scene key in requestReward when the ad has no tagline, and copied onto
     * a successfully loaded request.
     */
    private int rewardAmount;
    /**
     * 当前广告请求次数。
     */
    private int requestCount = 0;
    /**
     * Passed to DialogStrategy as the dialog title; replaced by the value in the service reply in
     * restoreState.
     */
    private String title = decrypt_string.decrypt(new int[]{50770});

    /**
     * 奖励弹窗。
     */
    private RewardDialog dialog;
    /**
     * 是否允许发起新的加载。
     */
    private boolean enabled = true;

    /**
     * Selects the branch in syncLoadState: false applies the local first-request rule, true defers
     * to the cross-process service. It is also copied onto each loaded request.
     */
    private boolean playable;

    /**
     * The user id and reward name are copied onto a loaded request only when both are non-empty.
     * They are filled in from the service reply in restoreState.
     */
    private String userId = decrypt_string.decrypt(new int[]{50770});
    private String rewardName = decrypt_string.decrypt(new int[]{50770});
    /**
     * Held only for the getters below and written out by toStateJson.
     */
    private String playUrl = decrypt_string.decrypt(new int[]{50770});
    private String endCardUrl = decrypt_string.decrypt(new int[]{50770});

    /**
     * 构造函数。
     *
     * @param host 外部上下文对象
     */
    public RewardLoadingController(HostContext host) {
        super();
        this.host = host;
    }

    /**
     * 通过跨进程服务发送事件。
     */
    private void reportToServer() {
        // Fire-and-forget task with no result and no caller wait; the second argument 5 is passed
        // to TaskRunner as given. Any Throwable from binder lookup or the call is swallowed, so
        // closeDialog never fails because of it.
        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{37744, 21, 8, 21, 19, 5, 4, 21, 61, 5, 28, 4, 25, 32, 2, 31, 19, 21, 3, 3, 51, 17, 28, 28, 18, 17, 19, 27})) {
            @Override
            public void run() {
                try {
                    // Wraps the binder returned for code 5 as AdCoreService. The call sends the
                    // host extra as JSON and the event name, with null params.
                    AdCoreService coreService = AdCoreService.AdCoreServiceFactory.asInterface(AidlBinderProvider.getInstance(AdSdkContext.getContext()).queryBinder(5));
                    String playableJson = TemplateConfig.toJsonString(RewardLoadingController.this.host.getExtra());
                    String eventName = decrypt_string.decrypt(new int[]{44666, 8, 31, 25, 3, 25, 22, 31, 40, 31, 9});
                    coreService.call(playableJson, eventName, null);
                } catch (Throwable ignored) {
                }
            }
        }, 5);
    }

    /**
     * 开始请求广告。
     */
    private void requestReward() {
        try {
            // Set before any work so that tryLoad, showDialog and onConfirm see a request in
            // flight and return early. Only the failure paths clear it, so after a success tryLoad
            // keeps returning false.
            loading.set(true);
            // Picks the cache key: the ad's tagline, else rewardAmount as text. Example: empty
            // tagline and rewardAmount 10 gives scene "10".
            String scene = TemplateConfig.getTagline(host.getAdInfo());
            if (TextUtils.isEmpty(scene)) {
                scene = String.valueOf(rewardAmount);
            }
            if (TextUtils.isEmpty(scene)) {
                scene = String.valueOf(AdIdUtils.getAdId(host.getAdInfo()));
            }
            // The ad slot for the reload comes from RewardCache keyed by that scene string.
            AdSlot adSlot = RewardCache.getInstance().getInfo(scene);
            String targetUrl = TemplateConfig.getLink(host.getAdInfo());
            // The current requestCount goes to the loader; on success the request records
            // requestCount + 1, e.g. 0 becomes 1.
            RewardPreloadLoader.getInstance().loadRewardAd(
                    adSlot, targetUrl, requestCount,
                    new RewardLoadListener(new RewardAdLoadCallback(null) {

                        @Override
                        public void onAdLoaded(LoadedAd ad) {
                            // Reposted to the UI thread because the body touches the host views,
                            // the dialog and the activity.
                            TaskExecutor.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only a RewardAdRequest is accepted. Any other result is
                                    // handled like an error: toast, loading cleared, ready left
                                    // false.
                                    if (ad instanceof RewardAdRequest) {
                                        final RewardAdRequest request = (RewardAdRequest) ad;
                                        request.setReloaded(true);
                                        request.setRewardAmount(rewardAmount);
                                        request.setRequestCount(requestCount + 1);
                                        request.setExtra(host.getExtra());
                                        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(rewardName)) {
                                            request.setRewardName(rewardName);
                                            request.setUserId(userId);
                                        }
                                        request.setPlayable(playable);
                                        request.setActivity(host.getActivity());
                                        // The host is notified before ready is set, so isReady
                                        // still reads false inside onAdReady.
                                        host.onAdReady();
                                        ready.set(true);
                                    } else {
                                        showToast(decrypt_string.decrypt(new int[]{19359, 70860, 72146, 77439, 77359, 115289, 119566, 111763, 114792, 80678, 72292, 121426, 114762}));
                                        loading.set(false);
                                    }
                                    if (dialog != null) {
                                        dialog.hideProgress();
                                    }
                                    // 8 is the value of View.GONE; the spinner shown by tryLoad is
                                    // hidden on both outcomes.
                                    host.setLoadingView(8, null);
                                }
                            });
                        }

                        // Cache completion does not affect reload state.
                        @Override
                        public void onAdCacheFinished(LoadedAd ad) {
                        }

                        @Override
                        public void onCacheFinished() {
                        }

                        // The error code and message are not used; every error shows the same
                        // toast and re-enables tryLoad by clearing loading.
                        @Override
                        public void onError(int code, final String message) {
                            TaskExecutor.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(decrypt_string.decrypt(new int[]{46450, 125473, 124735, 118930, 118978, 81076, 77283, 84606, 81541, 116171, 124041, 74943, 81575}));
                                    loading.set(false);
                                    if (dialog != null) {
                                        dialog.hideProgress();
                                    }
                                    host.setLoadingView(8, null);
                                }
                            });
                        }
                    }));
        } catch (Throwable e) {
            // Covers a Throwable raised while building or starting the request on the calling
            // thread. Clearing loading lets a later tryLoad try again.
            loading.set(false);
            showToast(decrypt_string.decrypt(new int[]{3152, 86787, 89629, 92592, 92640, 99734, 103617, 127836, 100263, 105552, 89514, 88158, 105885, 100229}));
            if (dialog != null) {
                dialog.hideProgress();
            }
        }
    }

    /**
     * 弹出加载确认弹窗，确认后开始请求广告。
     */
    private boolean showDialog() {
        // Returns false when config disables the dialog, so tryLoad(2) reports failure. While a
        // load is in flight it returns true, counting as already handled.
        if (!TemplateConfig.isDialogEnabled(host.getAdInfo())) {
            return false;
        }
        if (loading.get()) {
            return true;
        }
        com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback callback = new com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback() {
            @Override
            public void onConfirm() {
                // Rechecked because a request may have started between showing the dialog and the
                // tap; this prevents a second concurrent request.
                if (loading.get()) {
                    return;
                }
                if (dialog != null) {
                    // Puts a spinner into the dialog before requesting; hideProgress in the loader
                    // callbacks removes it.
                    dialog.showProgress(createProgressBar(host.getActivity()));
                }
                requestReward();
                // The event is logged after the request is started, so a synchronous failure
                // inside requestReward is still followed by this log.
                AdLogger.logEvent(host.getAdInfo(), decrypt_string.decrypt(new int[]{59798, 228, 243, 225, 247, 228, 242, 201, 243, 248, 242, 245, 247, 228, 242}), decrypt_string.decrypt(new int[]{20863, 13, 26, 8, 30, 13, 27, 32, 30, 24, 30, 22, 17}), decrypt_string.decrypt(new int[]{2829, 125, 98, 125, 120, 125}));
            }

            @Override
            public void onCancel() {
                // A cancel that arrives during a load is ignored, so the host is not told the
                // dialog was cancelled while an ad is loading.
                if (loading.get()) {
                    return;
                }
                AdLogger.logEvent(host.getAdInfo(), decrypt_string.decrypt(new int[]{61474, 80, 71, 85, 67, 80, 70, 125, 71, 76, 70, 65, 67, 80, 70}), decrypt_string.decrypt(new int[]{30776, 72, 87, 72, 77, 72, 103, 91, 89, 86, 91, 93, 84}), null);
                host.onDialogCancel();
            }
        };
        // The strategy gets the current user id, reward name and title. Its execute result decides
        // whether showDialog reports success.
        DialogStrategy strategy = new DialogStrategy(host.getActivity(), host.getAdInfo());
        strategy.setUserId(userId);
        strategy.setRewardName(rewardName);
        strategy.setTitle(title);

        // The host hook runs before the dialog is executed, even if execution then fails.
        host.onBeforeShowDialog();
        return strategy.injectCallback(callback).execute().isSuccess();
    }

    @Override
    public boolean isDialogShowing() {
        // Reports false when no dialog object is held, without asking anything else.
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

    @Override
    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    /**
     * 同步是否允许再次加载；playable 时向跨进程服务查询并恢复状态。
     */
    @Override
    public void syncLoadState() {
        // Without an activity and ad info no reload can be shown, so the state is left unchanged.
        if (host == null || host.getActivity() == null || host.getAdInfo() == null) {
            return;
        }
        if (!TemplateConfig.isReloadEnabled(host.getAdInfo())) {
            return;
        }
        // Non-playable rule: reloading is allowed only before the first request, e.g. requestCount
        // 0 gives true and 1 gives false. Null ids are sent to the host.
        if (!playable) {
            enabled = requestCount == 0;
            host.updateReloadState(enabled, null, null);
            return;
        }
        // Playable ads are disabled first and shown as such. Only a service reply with the enable
        // flag set turns reloading back on, through restoreState.
        enabled = false;
        host.updateReloadState(enabled, userId, rewardName);
        // Computed on the calling thread and captured, so the service receives the count as of
        // this call, e.g. requestCount 2 sends 3.
        final int value = requestCount + 1;
        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{28760, 61, 32, 61, 59, 45, 44, 61, 21, 45, 52, 44, 49, 8, 42, 55, 59, 61, 43, 43, 27, 57, 52, 52, 58, 57, 59, 51})) {

            @Override
            public void run() {
                try {
                    AdCoreService coreService = AdCoreService.AdCoreServiceFactory.asInterface(AidlBinderProvider.getInstance(AdSdkContext.getContext()).queryBinder(5));
                    Bundle params = new Bundle();
                    params.putInt(decrypt_string.decrypt(new int[]{55386, 57, 59, 54, 54, 56, 59, 57, 49, 5, 63, 34, 46, 40, 59, 5, 49, 63, 35, 5, 52, 63, 34, 46, 5, 42, 54, 59, 35, 5, 59, 61, 59, 51, 52, 5, 57, 53, 47, 52, 46}), value);
                    String playableJson = TemplateConfig.toJsonString(RewardLoadingController.this.host.getExtra());
                    String eventName = decrypt_string.decrypt(new int[]{8918, 177, 179, 162, 134, 186, 183, 175, 151, 177, 183, 191, 184, 149, 185, 184, 178, 191, 162, 191, 185, 184});
                    // A null reply makes restoreState throw on getBoolean, and the catch leaves
                    // reloading disabled. The same happens when the binder lookup fails.
                    Bundle result = coreService.call(playableJson, eventName, params);
                    restoreState(result);
                } catch (Throwable ignored) {
                }
            }
        }, 5);
    }

    @Override
    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    @Override
    public boolean isReady() {
        return ready.get();
    }

    /**
     * 将当前状态序列化为 JSON。
     */
    @Override
    public String toStateJson() {
        // Each put is inside one try, so a failure stops later keys from being written and returns
        // the keys added so far. fromStateJson reads this format back.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{7386, 179, 169, 138, 182, 187, 163, 155, 189, 187, 179, 180}), verified.get());
            jsonObject.put(decrypt_string.decrypt(new int[]{59969, 44, 18, 46, 52, 51, 34, 36, 19, 40, 53, 8, 37}), rewardAmount);
            jsonObject.put(decrypt_string.decrypt(new int[]{48285, 240, 211, 242, 234, 205, 241, 252, 228, 220, 250, 252, 244, 243, 222, 242, 232, 243, 233}), requestCount);
            jsonObject.put(decrypt_string.decrypt(new int[]{2877, 84, 78, 126, 72, 78, 73, 82, 80, 109, 81, 92, 68, 124, 90, 92, 84, 83}), playable);
            jsonObject.put(decrypt_string.decrypt(new int[]{63857, 24, 2, 50, 16, 31, 33, 29, 16, 8, 48, 22, 16, 24, 31}), enabled);
            jsonObject.put(decrypt_string.decrypt(new int[]{51660, 161, 156, 160, 173, 181, 141, 171, 173, 165, 162, 158, 169, 187, 173, 190, 168, 130, 173, 161, 169}), userId);
            jsonObject.put(decrypt_string.decrypt(new int[]{63578, 55, 10, 54, 59, 35, 27, 61, 59, 51, 52, 8, 63, 45, 59, 40, 62, 27, 55, 53, 47, 52, 46}), rewardName);
            jsonObject.put(decrypt_string.decrypt(new int[]{13387, 38, 7, 42, 56, 63, 25, 46, 60, 42, 57, 47, 5, 42, 38, 46}), playUrl);
            jsonObject.put(decrypt_string.decrypt(new int[]{7182, 99, 66, 111, 125, 122, 92, 107, 121, 111, 124, 106, 79, 99, 97, 123, 96, 122}), endCardUrl);
        } catch (Exception ignored) {
        }
        return jsonObject.toString();
    }

    /**
     * Runs on the background task thread. The fields are overwritten from the reply, and only an
     * enabled reply updates the host, posted to the UI thread; a disabled reply leaves the state
     * set by syncLoadState.
     */
    private void restoreState(Bundle bundle) {
        boolean enable = bundle.getBoolean(decrypt_string.decrypt(new int[]{26857, 153, 133, 136, 144, 182, 136, 142, 136, 128, 135, 182, 136, 133, 133, 134, 158}));
        userId = bundle.getString(decrypt_string.decrypt(new int[]{3395, 51, 47, 34, 58, 28, 34, 36, 34, 42, 45, 28, 49, 38, 52, 34, 49, 39, 28, 45, 34, 46, 38}));
        rewardName = bundle.getString(decrypt_string.decrypt(new int[]{32991, 175, 179, 190, 166, 128, 190, 184, 190, 182, 177, 128, 173, 186, 168, 190, 173, 187, 128, 190, 178, 176, 170, 177, 171}));
        title = bundle.getString(decrypt_string.decrypt(new int[]{46528, 165, 184, 180, 178, 161, 159, 169, 174, 166, 175}));
        this.enabled = enable;

        if (enable) {
            TaskExecutor.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    host.updateReloadState(true, userId, rewardName);
                }
            });
        }
    }

    @Override
    public boolean tryLoad(int event) {
        // Returns false without side effects when the host is incomplete, a load is running, or
        // reloading is disabled.
        if (host == null || host.getActivity() == null || host.getAdInfo() == null) {
            return false;
        }
        if (loading.get()) {
            return false;
        }
        if (!enabled) {
            return false;
        }
        String logLoadType = decrypt_string.decrypt(new int[]{3755, 217, 206, 220, 202, 217, 207, 244, 202, 204, 202, 194, 197});
        String logTag = decrypt_string.decrypt(new int[]{18761, 59, 44, 62, 40, 59, 45, 22, 44, 39, 45, 42, 40, 59, 45});

        // Events 1 and 3 take the same path and differ only in the logged value. Event 2 defers to
        // the dialog and returns its result. Any other value does nothing and still returns true.
        switch (event) {
            case 1:
                // 直接加载广告
                host.setLoadingView(0, createProgressBar(host.getActivity()));
                requestReward();
                AdLogger.logEvent(host.getAdInfo(), logTag, logLoadType, decrypt_string.decrypt(new int[]{14623, 122, 113, 123, 124, 126, 109, 123}));
                break;
            case 2:
                // 弹出加载对话框
                return showDialog();
            case 3:
                // 同样直接加载广告，仅上报标签不同
                host.setLoadingView(0, createProgressBar(host.getActivity()));
                requestReward();
                AdLogger.logEvent(host.getAdInfo(), logTag, logLoadType, decrypt_string.decrypt(new int[]{53628, 10, 21, 24, 25, 19, 12, 16, 29, 5, 21, 18, 27}));
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 从 JSON 恢复状态。
     */
    @Override
    public void fromStateJson(String serializedState) {
        try {
            // getBoolean throws if the verified key is missing, which skips every later field and
            // keeps their old values. The opt getters instead fall back to 0, false or an empty
            // string.
            JSONObject stateJson = new JSONObject(serializedState);
            String rewardTag = decrypt_string.decrypt(new int[]{42611, 30, 35, 31, 18, 10, 50, 20, 18, 26, 29, 33, 22, 4, 18, 1, 23, 50, 30, 28, 6, 29, 7});
            verified.set(stateJson.getBoolean(decrypt_string.decrypt(new int[]{27858, 187, 161, 130, 190, 179, 171, 147, 181, 179, 187, 188})));
            rewardAmount = stateJson.optInt(decrypt_string.decrypt(new int[]{63750, 107, 85, 105, 115, 116, 101, 99, 84, 111, 114, 79, 98}));
            requestCount = stateJson.optInt(decrypt_string.decrypt(new int[]{37468, 49, 18, 51, 43, 12, 48, 61, 37, 29, 59, 61, 53, 50, 31, 51, 41, 50, 40}));
            playable = stateJson.optBoolean(decrypt_string.decrypt(new int[]{49904, 153, 131, 179, 133, 131, 132, 159, 157, 160, 156, 145, 137, 177, 151, 145, 153, 158}));
            enabled = stateJson.optBoolean(decrypt_string.decrypt(new int[]{13576, 97, 123, 75, 105, 102, 88, 100, 105, 113, 73, 111, 105, 97, 102}));
            userId = stateJson.optString(decrypt_string.decrypt(new int[]{16648, 101, 88, 100, 105, 113, 73, 111, 105, 97, 102, 90, 109, 127, 105, 122, 108, 70, 105, 101, 109}));
            rewardName = stateJson.optString(rewardTag);
            playUrl = stateJson.optString(decrypt_string.decrypt(new int[]{25243, 246, 215, 250, 232, 239, 201, 254, 236, 250, 233, 255, 213, 250, 246, 254}));
            rewardName = stateJson.optString(rewardTag);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    @Override
    public String getPlayUrl() {
        return playUrl;
    }

    @Override
    public void setEndCardUrl(String endCardUrl) {
        this.endCardUrl = endCardUrl;
    }

    @Override
    public String getEndCardUrl() {
        return endCardUrl;
    }

    @Override
    public void setVerified(boolean verifyResult) {
        verified.set(verifyResult);
    }

    @Override
    public boolean isVerified() {
        return verified.get();
    }

    @Override
    public void setRequestCount(int donaCount) {
        this.requestCount = donaCount;
    }

    /**
     * 展示 Toast 提示。
     */
    private void showToast(final String message) {
        // Messages are dropped when there is no activity. Posting to the UI thread lets callers on
        // any thread use it.
        if (host == null || host.getActivity() == null) {
            return;
        }
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(host.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void closeDialog() {
        // The report is sent even when no dialog object is held.
        if (dialog != null) {
            dialog.dismiss();
        }
        reportToServer();
    }

    /**
     * 创建 ProgressBar。
     *
     * @param ctx Context
     * @return ProgressBar 对象
     */
    private TTProgressBar createProgressBar(Context ctx) {
        // The 240 by 240 size is in pixels, centered in a FrameLayout parent.
        TTProgressBar progress = new TTProgressBar(ctx);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(240, 240);
        layoutParams.gravity = Gravity.CENTER;
        progress.setLayoutParams(layoutParams);
        // 设置背景
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{19095, 180, 160, 160, 167, 167, 167, 167, 167, 167})));
        // A 2dp corner radius and 10dp padding are converted to pixels for the given context, so
        // the background scales with screen density.
        bg.setCornerRadius(DisplayUtils.dipToPxRounded(ctx, 2.0F));
        progress.setBackground(bg);
        // 设置内边距与加载动画
        int padding = DisplayUtils.dipToPxRounded(ctx, 10.0F);
        progress.setPadding(padding, padding, padding, padding);
        // The spinner animation is a drawable looked up by resource name through ResourceUtils.
        progress.setIndeterminateDrawable(ResourceUtils.getDrawable(ctx, decrypt_string.decrypt(new int[]{26825, 189, 189, 150, 191, 160, 173, 172, 166, 150, 165, 166, 168, 173, 160, 167, 174, 150, 185, 187, 166, 174, 187, 172, 186, 186, 150, 171, 168, 187})));
        return progress;
    }
}
