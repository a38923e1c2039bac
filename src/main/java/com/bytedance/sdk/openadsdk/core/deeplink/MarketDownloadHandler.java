/*
 * Specialises the base download flow for an ad backed by a download controller and model; market
 * mode means the controller's download mode is 2. bindDownloadListener fills the parameter map
 * with the model id, an event config and the controller. Outside market mode it dispatches at once
 * and returns null. In market mode it returns a callback that falls back to mode 0 and the
 * compliance dialog when the market attempt fails. setOppoAutoDownload installs a market
 * interceptor on the controller before setting the flag, and that interceptor forwards market
 * parameters to a cached RenderBridge for the ad.
 */
package com.bytedance.sdk.openadsdk.core.deeplink;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.bridge.render.market.RenderBridge;
import com.bytedance.sdk.openadsdk.core.AdRequestCache;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdResponse2;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.QueryBuilder;
import com.bytedance.sdk.openadsdk.core.deeplink.handler.jump.download.callback.ComplianceCallback;
import com.bytedance.sdk.openadsdk.core.deeplink.handler.jump.download.callback.ItemClickListener;
import com.bytedance.sdk.openadsdk.core.lb.jump.web.WebJumper;
import com.bytedance.sdk.openadsdk.core.download.control.DynamicRenderView;
import com.bytedance.sdk.openadsdk.core.oe.download.AdDownloadFactory;
import com.bytedance.sdk.openadsdk.core.preload.task.AdActionHandler;
import com.bytedance.sdk.component.report.impl.manager.ReportManager;
import com.common.decrypt_string;
import com.ss.android.download.api.config.DownloadMarketInterceptor;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadController;

import java.util.HashMap;
import java.util.Map;

import app.value.set.ValueSetBuilder;

public class MarketDownloadHandler extends BaseDownloadHandler {

    private DownloadModel downloadModel;
    private AdDownloadController adController;

    /**
     * Does not set directDownload, downloadMode or downloadConfig; those keep their defaults until
     * their setters are called.
     */
    public MarketDownloadHandler(AdInfo2 ad, Context context, String slotId,
                          AdActionHandler complianceHelper, String adId, AdDownloadController adController, DownloadModel downloadModel) {
        this.adController = adController;
        this.downloadModel = downloadModel;
        this.ad = ad;
        this.context = context;
        this.slotId = slotId;
        this.complianceHelper = complianceHelper;
        this.adId = adId;
    }

    @Override
    public ComplianceCallback bindDownloadListener(final Map<String, Object> map) {
        // The event config carries the ad's JSON as its extra event object; onItemClick later
        // reads it back from this map to set its download scene.
        DownloadEventConfig event = AdDownloadFactory.withExtraEventObject(
            AdDownloadFactory.buildEventConfigBuilder(this.slotId).build(), this.ad.toJsonObject());
        map.put(decrypt_string.decrypt(new int[]{719, 166, 171}), this.downloadModel.getId());
        map.put(decrypt_string.decrypt(new int[]{55512, 185, 187, 172,
            177, 183, 182, 135, 172, 161, 168, 189, 135, 186, 173, 172, 172, 183, 182}),
            2
        );
        map.put(decrypt_string.decrypt(new int[]{17412, 96, 107, 115, 106, 104, 107,
            101, 96, 65, 114, 97, 106, 112, 71, 107, 106, 98, 109, 99}),
            event
        );
        map.put(decrypt_string.decrypt(new int[]{49592, 220, 215, 207, 214,
            212, 215, 217, 220, 251, 215, 214, 204, 202, 215, 212, 212, 221, 202}),
            this.adController
        );
        // Outside market mode the download is dispatched here and null is returned, which makes
        // startDownload stop.
        if (!isMarketDownloadMode()) {
            dispatchDownload(map, true);
        }
        else {
            ComplianceCallback complianceCallback = new ComplianceCallback() {
                @Override
                public void handleComplianceDialog(boolean show) {
                    // ignore
                }

                @Override
                public void handleMarketFailedComplianceDialog() {
                    if (map == null || getAdController(MarketDownloadHandler.this) == null) {
                        return;
                    }

                    // Mode 0 takes the controller out of market mode, which needs 2.
                    // createDialogStrategy now returns DeferredDownloadStrategy or
                    // DefaultDownloadStrategy, and the retry below sends through the non-market
                    // paths.
                    getAdController(MarketDownloadHandler.this).setDownloadMode(0);
                    complianceHelper.attachTask(createDialogStrategy());
                    map.remove(decrypt_string.decrypt(new int[]{44626, 54, 61, 37, 60, 62, 61, 51, 54, 16, 39, 38, 38, 61, 60, 17, 62, 59, 49, 57, 30, 59, 33, 38, 55, 60, 55, 32}));

                    // With a null callback, a later onConfirm, now outside market mode, sends the
                    // map as bridge call 16.
                    if (showComplianceDialog(null, (ComplianceCallback) null, map)) {
                        return;
                    }

                    dispatchDownload(map, true);
                }
            };

            // The callback is stored in the map as well as returned, so it travels with the
            // parameters sent to the bridge.
            AdDownloadFactory.putButtonClickListener(map, complianceCallback);
            return complianceCallback;
        }

        return null;
    }


    @Override
    public boolean isMarketDownloadMode() {
        return this.adController != null && this.adController.getDownloadMode() == 2;
    }

    @Override
    public boolean isReady() {
        if (adController == null) {
            return false;
        }
        if (downloadModel == null) {
            return false;
        }
        return super.isReady();
    }

    @Override
    public ItemClickListener createItemClickListener(final Map<String, Object> map, final QueryBuilder<String, Object> query) {
        return new ItemClickListener() {

            @Override
            public void onItemClick(DownloadModel model, DownloadEventConfig config, DownloadController controller) {
                // Unless direct download or the ad's play mode is on, a click opens the web page
                // and sends nothing.
                if (!directDownload && !ad.isPlayModeOn()) {
                    WebJumper jumper = new WebJumper(ad, context, slotId, AdIdUtils.getStatusCode(slotId));
                    jumper.setCollectParams(true);
                    jumper.handleJump(new HashMap<String,Object>());
                    return;
                }
                Object obj = map.get(decrypt_string.decrypt(new int[]{19385, 221, 214, 206, 215, 213, 214, 216, 221, 252, 207, 220, 215, 205, 250, 214, 215, 223, 208, 222}));
                if (!(obj instanceof DownloadEventConfig)) {
                    return;
                }
                DownloadEventConfig cfg = (DownloadEventConfig) obj;
                // The scene is set on the config object stored in the map, which is the same
                // object bindDownloadListener put there.
                cfg.setDownloadScene(1);

                // query is the map sendEvent built and passed in, so this removal alters it before
                // it is sent again as bridge call 17.
                query.remove(decrypt_string.decrypt(new int[]{33888, 9, 20, 5, 13, 35, 12, 9, 3, 11, 44, 9, 19, 20, 5, 14, 5, 18}));

                bridge.call(
                    17,
                    ValueSetBuilder.create().putObject(0, query).build(), Void.class
                );
            }
        };
    }

    @Override
    public ComplianceCallback createComplianceCallback(final AdResponse2 adResponse, final Map<String, Object> params) {
        return new ComplianceCallback() {
            @Override
            public void handleComplianceDialog(boolean show) {
                // When show is true and the dialog takes over, nothing is sent here; otherwise the
                // bare map goes out as bridge call 16.
                if (show) {
                    if (MarketDownloadHandler.this.showComplianceDialog(adResponse, null, params)) {
                        return;
                    }
                }

                MarketDownloadHandler.this.sendResult((ComplianceCallback) null , params);
            }

            @Override
            public void handleMarketFailedComplianceDialog() {
                // ignore
            }
        };
    }

    @Override
    public void setOppoAutoDownload(boolean enable) {
        if (this.adController == null) {
            return;
        }

        try {
            setupMarketInterceptor();
            this.adController.setEnableOppoAutoDownload(enable);
        } catch (Throwable ignored) {}
    }

    private void setupMarketInterceptor() {
        final AdInfo2 ad = this.ad;
        if (ad == null) {
            return;
        }

        // The ad's unique id, which shadows the adId field here, is the key for the RenderBridge
        // lookup.
        final String adId = ad.getUniqueId();
        if (TextUtils.isEmpty(adId)) {
            return;
        }

        // Below version code 6400 the controller's interceptor is left as it is.
        if (SdkConstants.sdkVersionCode >= 6400) {
            final String sdkUrl = ad.getSdkUrl();
            final String sessionKey = ad.getSessionKey();
            // This local RenderBridge shadows the inherited bridge field; the interceptor
            // dispatches to it.
            final RenderBridge bridge = AdRequestCache.parse(adId, RenderBridge.class);
            // Without a cached RenderBridge, a package name, or recorder mode 1, any interceptor
            // set earlier is cleared.
            if (bridge == null || TextUtils.isEmpty(ad.getPackageName()) || ad.getEventRecorder().getMode() != 1) {
                LogUtils.warn(decrypt_string.decrypt(new int[]{19765, 77, 82, 86, 106, 81, 90, 86}), decrypt_string.decrypt(new int[]{6438, 85, 73, 75, 67, 82, 78, 79, 72, 65, 6, 79, 72, 80, 71, 74, 79, 66}));
                this.adController.setDownloadMarketInterceptor(null);
                return;
            }

            // sdkUrl and sessionKey are captured now, when the interceptor is installed, not when
            // it runs.
            this.adController.setDownloadMarketInterceptor(new DownloadMarketInterceptor() {
                @Override
                public Map<String, Object> interceptObmMarket(Map<String, Object> params) {
                    if (params != null) {
                        LogUtils.debug(decrypt_string.decrypt(new int[]{14043, 163, 188, 184, 132, 191, 180, 184}), decrypt_string.decrypt(new int[]{54301, 114, 113, 121, 61, 116, 115, 105, 120, 111, 80, 124, 111}));
                        // When market interception is not allowed, false is forced under that key
                        // before it is read back, so the value passed on matches the flag.
                        if (!MarketDownloadHandler.this.marketInterceptable) {
                            params.put(decrypt_string.decrypt(new int[]{2253, 164, 190, 146, 175, 184, 185, 185, 162, 163}), false);
                        }
                        Object obj = params.get(decrypt_string.decrypt(new int[]{2253, 164, 190, 146, 175, 184, 185, 185, 162, 163}));
                        bridge.dispatch(100, params);
                        DynamicRenderView.handleMarketResult(params, obj, sdkUrl, sessionKey);
                    } else {
                        ReportManager.getInstance().reportValues(false, false, decrypt_string.decrypt(new int[]{36890, 111, 121, 114, 123, 115, 116, 58, 106, 123, 104, 123, 119, 58, 115, 105, 58, 116, 111, 118, 118}), sdkUrl, sessionKey);
                    }

                    // The same params object is returned, including any value put above.
                    return params;
                }
            });
        }
    }

    /**
     * Static accessor used by the callback in bindDownloadListener.
     */
    public static AdDownloadController getAdController(MarketDownloadHandler handler) {
        return handler.adController;
    }
}
