/*
 * Runs a download click for an ad through readiness, network and availability checks, an optional
 * compliance step, and then hands a parameter map to the host bridge. checkAndStart leads to
 * startDownload. startDownload attaches a dialog strategy to complianceHelper and lets the
 * subclass bind its listener into the map. It then either waits for the compliance dialog's
 * confirmation or posts the result directly. Results go out through sendResult: with no callback
 * the map is sent as bridge call 16, otherwise sendEvent wraps it for bridge call 17. Subclasses
 * decide market mode and build the callbacks, and the pending flag is read when starting and
 * cleared once a result is sent.
 */
package com.bytedance.sdk.openadsdk.core.deeplink;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.component.executor.NamedTask;
import com.bytedance.sdk.component.executor.TaskRunner;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdResponse2;
import com.bytedance.sdk.openadsdk.core.cache.QueryBuilder;
import com.bytedance.sdk.openadsdk.core.deeplink.handler.jump.JumpHandler;
import com.bytedance.sdk.openadsdk.core.deeplink.handler.jump.download.callback.ComplianceCallback;
import com.bytedance.sdk.openadsdk.core.deeplink.handler.jump.download.callback.ItemClickListener;
import com.bytedance.sdk.openadsdk.core.deeplink.download.status.callback.listener.AdDownloadStatusListener;
import com.bytedance.sdk.openadsdk.core.download.AdUiRunner;
import com.bytedance.sdk.openadsdk.core.download.control.AdUrlHelper;
import com.bytedance.sdk.component.config.LoadCallback;
import com.bytedance.sdk.openadsdk.core.preload.task.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.preload.task.AdLoadGate;
import com.bytedance.sdk.openadsdk.core.preload.task.DeferredDownloadStrategy;
import com.bytedance.sdk.openadsdk.core.download.control.strategy.DefaultDownloadStrategy;
import com.bytedance.sdk.openadsdk.core.preload.task.ImmediateDownloadStrategy;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import app.value.set.ValueSetBuilder;

public abstract class BaseDownloadHandler implements JumpHandler {

    /**
     * Passed to tryStartDownload at the start of startDownload; postResult and sendResult set it
     * back to false.
     */
    private volatile boolean pending;
    public Context context;
    public AdDownloadStatusListener clickListener;
    public AdActionHandler complianceHelper;
    public boolean marketInterceptable;
    public AdInfo2 ad;
    public String slotId;
    public String adId;
    private AdConfigUtils downloadConfig;
    /**
     * When true, createDialogStrategy picks DeferredDownloadStrategy outside market mode, and
     * tryOpenLandingPage enables reporting on its opener.
     */
    public volatile boolean directDownload = false;
    /**
     * Selects the branch in dispatchDownload: 1 opens the landing page, 2 looks up a cached
     * response in a background task first, and 0 or any other value sends the result at once.
     */
    private int downloadMode = 0;
    /**
     * Tried first in showComplianceDialog; if its checkAndStart returns true, loadAd is not
     * called.
     */
    private JumpHandler fallbackHandler;
    /**
     * Read once when the handler is created; isReady refuses to start while it is null.
     */
    public Bridge bridge = AdConfigHolder.getInstance().getBridge();

    @Override
    public boolean checkAndStart(Map<String, Object> extraParams) {
        if (!isReady()) {
            return false;
        }
        return ensureNetworkThenStart();
    }

    /**
     * MarketDownloadHandler adds its own required fields and then calls this.
     */
    public boolean isReady() {
        if (this.ad == null) {
            return false;
        }
        if (this.context == null) {
            return false;
        }
        if (this.bridge == null) {
            return false;
        }
        if (TextUtils.isEmpty(this.adId)) {
            return false;
        }
        if (TextUtils.isEmpty(this.slotId)) {
            return false;
        }
        if (this.complianceHelper == null) {
            return false;
        }
        return true;
    }

    /**
     * A true result means the click was consumed. With network type 0 only a toast is shown and no
     * download starts, and any failure of the toast is ignored.
     */
    public boolean ensureNetworkThenStart() {
        if (ad.hasEndCardFlag()) {
            return false;
        }
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        int availableNetwork = NetworkUtils.getNetworkType(context);
        if (availableNetwork == 0) {
            try {
                Toast.makeText(context, ResourceUtils.getString(context, decrypt_string.decrypt(new int[]{33464, 204, 204, 231, 214, 215, 231, 214, 221, 204, 207, 215, 202, 211})), Toast.LENGTH_SHORT).show();
            } catch (Exception ignore) {}
            return true;
        }
        startDownload();
        return true;
    }

    /**
     * Opens the ad through DeepLinkOpener; dispatchDownload uses the result to decide whether the
     * fallback toast is still needed.
     */
    private boolean tryOpenLandingPage() {
        DeepLinkOpener opener = new DeepLinkOpener(this.ad.getReportInfo(), this.context, this.slotId);
        opener.setAd(this.ad);
        opener.setReportEnabled(this.directDownload);
        return opener.handleJump(new HashMap<String, Object>());
    }

    public void setDirectDownload(boolean directDownload) {
        this.directDownload = directDownload;
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setDownloadConfig(AdConfigUtils downloadConfig) {
        this.downloadConfig = downloadConfig;
    }

    public abstract boolean isMarketDownloadMode();

    /**
     * Calls tryStartDownload with the current pending value before any check, so in market mode
     * the auto-download flag is set even if a later check stops the flow.
     */
    private void startDownload() {
        tryStartDownload(this.pending);

        if (this.context == null || TextUtils.isEmpty(this.adId)) {
            return;
        }

        if (!checkAvailability()) {
            return;
        }

        // Attached before showComplianceDialog queries the helper with executeTask.
        this.complianceHelper.attachTaskWithAd(createDialogStrategy(), this.ad);
        final QueryBuilder<String, Object> params = new QueryBuilder<String, Object>().with(decrypt_string.decrypt(new int[]{14448, 20, 31, 7, 30, 28, 31, 17, 20, 37, 2, 28}), this.adId);
        final ComplianceCallback callback = bindDownloadListener(params);
        // A null callback means the subclass already dispatched the download itself
        // (MarketDownloadHandler does so outside market mode), so nothing more is sent here.
        if (callback == null) {
            return;
        }

        // When the dialog path is taken, sending waits for the dialog's onConfirm.
        if (showComplianceDialog(null, callback, params)) {
            return;
        }

        // No dialog: enable auto-download and post the result to the UI runner.
        tryStartDownload(true);
        postResult(params, callback);
    }

    /**
     * Returns false only when bridge call 6 answers true for this adId, after queueing a toast on
     * the UI thread. A missing bridge or config, a reward count of exactly 1, or an enabled cache
     * each skip the query and allow the download.
     */
    private boolean checkAvailability() {
        if (this.bridge == null) {
            return true;
        }

        if (this.downloadConfig == null) {
            return true;
        }

        if (this.downloadConfig.getRewardCount() == 1) {
            return true;
        }

        if (this.downloadConfig.isCacheEnabled()) {
            return true;
        }

        QueryBuilder<String, Object> params = new QueryBuilder<String, Object>()
            .with(decrypt_string.decrypt(new int[]{18064, 244, 255, 231, 254, 252, 255, 241, 244, 197, 226, 252}), adId);
        if (bridge.call(
            6,
            ValueSetBuilder.create().putObject(0, params).build(), Boolean.class
        )) {
            TaskExecutor.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseDownloadHandler.this.context, decrypt_string.decrypt(new int[]{4363, 85919, 91171, 96872, 83491, 89856, 106102, 37, 37, 37}), Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }

        return true;
    }

    public abstract ComplianceCallback bindDownloadListener(final Map<String, Object> map);

    /**
     * useAd chooses sendAdResult, which first builds a compliance callback, over sendResult with
     * no callback, which sends bridge call 16.
     */
    public void dispatchDownload(final Map<String, Object> params, final boolean useAd) {
        switch (this.downloadMode) {
            case 0:
            default: {
                if (useAd) {
                    sendAdResult(null, params);
                } else {
                    sendResult(null, params);
                }

                // 兜底流程
                break;
            }
            // Mode 1 never sends the map; if the landing page cannot be opened, a toast is shown
            // instead.
            case 1: {
                boolean canOpen = tryOpenLandingPage();
                if (canOpen) {
                    break;
                }
                AdUrlHelper.showToast(AdSdkContext.getContext());
                break;
            }

            // The cache lookup and any send run inside a TaskRunner task, not on the caller's
            // thread.
            case 2: {
                TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{35273, 189, 189, 150, 173, 166, 190, 167, 165, 166, 168, 173, 150, 170, 161, 172, 170, 162})) {
                    @Override
                    public void run() {
                        // Only a non-null, valid cached response is sent, otherwise the landing
                        // page is tried and then the toast. With useAd false the response itself
                        // is not passed on.
                        AdResponse2 adResponse = AdSdkContext.getAdManager().getCachedResponse(ad, adId);
                        if (adResponse != null && adResponse.isValid()) {
                            if (useAd) {
                                sendAdResult(adResponse, params);
                            } else {
                                sendResult(null, params);
                            }
                            return;
                        }
                        if (canOpenLanding(BaseDownloadHandler.this)) {
                            return;
                        }
                        AdUrlHelper.showToast(AdSdkContext.getContext());
                    }
                });
            }
        }
    }

    /**
     * Static wrapper around tryOpenLandingPage, used by the task in dispatchDownload.
     */
    public static boolean canOpenLanding(BaseDownloadHandler baseDownloadHandler) {
        return baseDownloadHandler.tryOpenLandingPage();
    }

    public abstract void setOppoAutoDownload(boolean use);

    public abstract ComplianceCallback createComplianceCallback(AdResponse2 adResponse, Map<String, Object> map);

    /**
     * Static wrapper around sendAdResult that takes the handler explicitly.
     */
    public static void dispatchResult(final BaseDownloadHandler baseDownloadHandler, final AdResponse2 adResponse, final Map<String, Object> map) {
        baseDownloadHandler.sendAdResult(adResponse, map);
    }

    /**
     * MarketDownloadHandler always returns a new callback here, so for it this path ends in
     * sendEvent.
     */
    private void sendAdResult(AdResponse2 adResponse, final Map<String, Object> params) {
        sendResult(createComplianceCallback(adResponse, params), params);
    }

    /**
     * Bridge call 16 carries the bare map; it is used when there is no compliance callback.
     */
    private void sendToBridge(Map<String, Object> map) {
        if (this.bridge != null) {
            this.bridge.call(
                16,
                ValueSetBuilder.create().putObject(0, map).build(), Void.class
            );
        }
    }

    public abstract ItemClickListener createItemClickListener(final Map<String, Object> map, final QueryBuilder<String, Object> params);

    /**
     * Returns true when the helper takes over (executeTask true), either because the fallback
     * handler started or because loadAd now owns the flow. onConfirm then enables auto-download
     * and posts the result in market mode, or sends it directly otherwise. False means the caller
     * must send the result itself.
     */
    public boolean showComplianceDialog(AdResponse2 adResponse, final ComplianceCallback callback, final Map<String, Object> params) {
        if (this.complianceHelper.executeTask()) {
            JumpHandler fallback = this.fallbackHandler;
            if (fallback != null && fallback.checkAndStart(new HashMap<String, Object>())) {
                return true;
            }

            this.complianceHelper.loadAd(adResponse, this.slotId, this.adId, new LoadCallback() {
                @Override
                public void onConfirm() {
                    if (isMarketDownloadMode()) {
                        tryStartDownload(true);
                        postResult(params, callback);
                    } else {
                        sendResult(callback, params);
                    }
                }
            });
            return true;
        }

        return false;
    }


    /**
     * Does nothing below SDK version code 5400 or outside market mode; otherwise forwards the flag
     * to the subclass.
     */
    public void tryStartDownload(boolean isOppoAutoDownload) {
        if (SdkConstants.sdkVersionCode < 5400) {
            return;
        }

        if (!isMarketDownloadMode()) {
            return;
        }

        setOppoAutoDownload(isOppoAutoDownload);
    }

    public void setClickListener(AdDownloadStatusListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFallbackHandler(JumpHandler fallbackHandler) {
        this.fallbackHandler = fallbackHandler;
    }

    public void setMarketInterceptable(boolean supportObmMarket) {
        this.marketInterceptable = supportObmMarket;
    }

    /**
     * The send runs later on AdUiRunner, but pending is cleared at once, before that runnable
     * runs.
     */
    private void postResult(final Map<String, Object> params, final ComplianceCallback callback) {
        AdUiRunner.post(new Runnable() {
            @Override
            public void run() {
                sendResult(callback, params);
            }
        }, ad);
        this.pending = false;
    }

    /**
     * Any Throwable from the send is swallowed, and pending then keeps its value.
     */
    public void sendResult(ComplianceCallback callback, final Map<String, Object> params) {
        try {
            if (callback == null) {
                sendToBridge(params);
                this.pending = false;
                return;
            }

            sendEvent(callback, params);
            this.pending = false;
        } catch (Throwable ignored) {}
    }

    /**
     * Builds one map holding the item-click key (null at first), the callback and every entry of
     * params. Below version code 4500 it goes out with that null value. Otherwise a listener is
     * stored under the key before bridge call 17.
     */
    private void sendEvent(final ComplianceCallback callback, final Map<String, Object> params) {
        if (this.bridge == null) {
            return;
        }

        final QueryBuilder<String, Object> obj = new QueryBuilder<String, Object>()
            .with(decrypt_string.decrypt(new int[]{47289, 208, 205, 220, 212, 250, 213, 208, 218, 210, 245, 208, 202, 205, 220, 215, 220, 203}), null)
            .with(decrypt_string.decrypt(new int[]{21172, 208, 219, 195, 218, 216, 219, 213, 208, 246, 193, 192, 192, 219, 218, 247, 216, 221, 215, 223, 248, 221, 199, 192, 209, 218, 209, 198}), callback)
            .withAll(params);

        if (SdkConstants.sdkVersionCode < 4500) {
            this.bridge.call(
                17,
                ValueSetBuilder.create().putObject(0, obj).build(), Void.class
            );
            return;
        }

        // createItemClickListener receives obj itself, so the listener can change the very map it
        // is sent in.
        obj.put(decrypt_string.decrypt(new int[]{47289, 208, 205, 220, 212, 250, 213, 208, 218, 210, 245, 208, 202, 205, 220, 215, 220, 203}), createItemClickListener(params, obj));
        this.bridge.call(
            17,
            ValueSetBuilder.create().putObject(0, obj).build(), Void.class
        );
    }

    /**
     * Market mode wins over directDownload: a handler in market mode always gets
     * ImmediateDownloadStrategy.
     */
    public AdLoadGate createDialogStrategy() {
        if (isMarketDownloadMode()) {
            return new ImmediateDownloadStrategy();
        }

        if (this.directDownload) {
            return new DeferredDownloadStrategy();
        }

        return new DefaultDownloadStrategy();
    }

}
