/*
 * Serves one KS SDK feed ad through the NativeExpressAdAdapter contract. loadAd checks that the
 * SDK is available and the inputs are present, builds a KsScene from the numeric position id, and
 * asks the SDK load manager for a feed ad. The callback keeps the first ad that can produce a feed
 * view in feedAd and reports success right away. loadBidAd marks the adapter valid and stores the
 * bid model before loading with the bid response. buildExpressView sets video playback and the
 * interaction listener on feedAd and wraps its view in KsExpressView; feedAdListener then forwards
 * click, show and dislike events.
 */
package com.vivo.mobilead.unified.nativeexpress.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.response.config.AdConfig;
import com.vivo.mobilead.unified.base.AdParams;
import androidx.annotation.Nullable;
import com.vivo.mobilead.unified.base.text.StringTable;
import com.vivo.mobilead.unified.base.view.template.KsExpressView;
import com.vivo.mobilead.unified.nativead.NativeExpressAdAdapter;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.util.LoadResult;
import com.vivo.mobilead.util.MiscUtil;
import com.vivo.mobilead.util.ThirdSdkUtil;

import java.util.List;

public class KsFeedNativeAd extends NativeExpressAdAdapter {

    /**
     * Assigned only in onFeedAdLoad, after the ad has returned a non-null feed view.
     */
    private KsFeedAd feedAd;

    public KsFeedNativeAd(Context context, AdParams params) {
        super(context, params);
    }

    @Override
    public int getPrice() {
        // Until loadBidAd sets isValid, the price is the fixed value -3003.
        if (!this.isValid) {
            return -3003;
        }
        return super.getPrice();
    }

    @Override
    public void load() {
        loadAd(null);
    }

    // The position id must be numeric; a non-empty bid response is passed on to the scene
    public void loadAd(String bRes) {
        // Each of these checks fails with 402130, using the same message as the catch below.
        if (!ThirdSdkUtil.isKsAvailable() || context == null || params == null || TextUtils.isEmpty(params.getPositionId())) {
            notifyLoadResult(new LoadResult().setSource(AdConfig.KS).setCode(402130).setMessage(decrypt_string.decrypt(new int[]{19829, 76791, 75925, 70410, 71999, 111225, 116354, 122040, 116384})).setSuccess(false));
            return;
        }
        try {
            // A non-numeric id throws NumberFormatException, which the catch turns into the 402130
            // failure.
            long positionId = Long.parseLong(params.getPositionId());
            KsScene.Builder builder = new KsScene.Builder(positionId);
            if (!TextUtils.isEmpty(bRes)) {
                builder.setBidResponseV2(bRes);
            }
            KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int errorCode, String msg) {
                    // The LoadResult gets the code mapped through StringTable.decodeIntTwo, while
                    // the report gets the raw errorCode.
                    notifyLoadResult(new LoadResult().setSource(AdConfig.KS).setCode(StringTable.decodeIntTwo(errorCode)).setMessage(msg).setSuccess(false));
                    AdReportUtil.reportLoadResult(adInfo.requestId, adInfo.positionId, decrypt_string.decrypt(new int[]{53485, 217}), adInfo.token, 0, 1, 2, errorCode, msg, AdConfig.KS, isValid);
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                    // Success needs a non-null first ad that can build its view; unlike
                    // rendering-based loads, success is reported as soon as the ad loads.
                    if (adList != null && adList.size() > 0 && adList.get(0) != null && adList.get(0).getFeedView(context) != null) {
                        feedAd = adList.get(0);
                        notifyLoadResult(new LoadResult().setSource(AdConfig.KS).setSuccess(true));
                        AdReportUtil.reportLoadResult(adInfo.requestId, adInfo.positionId, decrypt_string.decrypt(new int[]{57052, 232}), adInfo.token, 0, 1, 1, -10000, decrypt_string.decrypt(new int[]{53918}), AdConfig.KS, isValid);
                    } else {
                        notifyLoadResult(new LoadResult().setSource(AdConfig.KS).setCode(402130).setMessage(decrypt_string.decrypt(new int[]{43892, 118262, 118420, 128267, 130878, 87160, 73859, 80569, 73889})).setSuccess(false));
                        AdReportUtil.reportLoadResult(adInfo.requestId, adInfo.positionId, decrypt_string.decrypt(new int[]{55228, 136}), adInfo.token, 0, 1, 2, 402130, decrypt_string.decrypt(new int[]{19059, 77041, 77715, 70668, 73273, 111999, 115076, 121790, 115110}), AdConfig.KS, isValid);
                    }
                }
            });
            // If loadConfigFeedAd throws, this request report is skipped.
            AdReportUtil.reportRequest(adInfo.requestId, adInfo.positionId, decrypt_string.decrypt(new int[]{18344, 156}), 1, 0, 1, AdConfig.KS.intValue(), 1, isValid);
        } catch (Exception e) {
            notifyLoadResult(new LoadResult().setSource(AdConfig.KS).setCode(402130).setMessage(decrypt_string.decrypt(new int[]{19829, 76791, 75925, 70410, 71999, 111225, 116354, 122040, 116384})).setSuccess(false));
        }
    }

    @Override
    public void loadBidAd(AdModel resultAd, long loadTime) {
        String errorMsg = decrypt_string.decrypt(new int[]{26743, 69365, 69015, 79368, 80957, 104315, 123776, 129466, 123810});
        // A null model or a missing bid info fails with 402130 without setting isValid.
        if (resultAd == null || resultAd.getBidInfo() == null) {
            notifyLoadResult(new LoadResult().setMessage(errorMsg).setCode(402130).setSuccess(false).setSource(AdConfig.KS));
            return;
        }
        try {
            // Set before loadAd so that getPrice and the callbacks see the bid state; loadAd
            // catches its own exceptions, so this catch mainly covers reading the bid response.
            this.isValid = true;
            this.adModel = resultAd;
            loadAd(resultAd.getBidInfo().getBidResponse());
        } catch (Exception e) {
            notifyLoadResult(new LoadResult().setMessage(errorMsg).setCode(402130).setSuccess(false).setSource(AdConfig.KS));
        }
    }


    @Override
    public void buildExpressView() {
        if (feedAd != null) {
            // The feed view is fetched again here; if it is now null, nativeView is left as it
            // was.
            View feedView = feedAd.getFeedView(context);
            if (feedView != null) {
                int videoPolicy = params.getVideoPolicy();
                boolean autoPlay;
                // Policy 0 depends on the current network type, policy 1 always plays
                if (videoPolicy == 0) {
                    autoPlay = MiscUtil.getNetworkType(context) == 100;
                } else {
                    // Any policy other than 0 or 1 turns auto start off; for example, policy 2
                    // gives false.
                    autoPlay = videoPolicy == 1;
                }
                // Sound is always off; only whether auto start is allowed depends on the policy.
                KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                        .videoSoundEnable(false)
                        .dataFlowAutoStart(autoPlay)
                        .build();
                feedAd.setVideoPlayConfig(videoPlayConfig);
                // The listener is attached before nativeView is assigned, which is why its
                // callbacks check nativeView.
                feedAd.setAdInteractionListener(feedAdListener);

                nativeView = new KsExpressView(context, feedView, this);
            }
        }
    }

    private KsFeedAd.AdInteractionListener feedAdListener = new KsFeedAd.AdInteractionListener() {
        @Override
        public void onAdClicked() {
            if (listener != null && nativeView != null) {
                ((UnifiedVivoNativeExpressAdListener) listener).onAdClick(nativeView);
            }
            AdReportUtil.reportClick(decrypt_string.decrypt(new int[]{25814, 226}), String.valueOf(AdConfig.KS), adInfo.token, adInfo.positionId, adInfo.requestId, 0, false, isValid);
            AdReportUtil.reportThirdMonitor(adModel, ClickMode.CLICK_THIRD, null, null);
        }

        @Override
        public void onAdShow() {
            if (listener != null && nativeView != null) {
                ((UnifiedVivoNativeExpressAdListener) listener).onAdShow(nativeView);
            }
            long duration = System.currentTimeMillis() - startTime;
            AdReportUtil.reportShow(decrypt_string.decrypt(new int[]{11893, 65}), String.valueOf(AdConfig.KS), adInfo.token, adInfo.positionId, adInfo.requestId, duration, 0, isValid);
            AdReportUtil.reportThirdMonitor(adModel, ClickMode.EXPOSE_THIRD, null, null);
        }

        @Override
        public void onDislikeClicked() {
            // Unlike the click and show callbacks, a dislike is forwarded even when nativeView is
            // null, and nothing is reported.
            if (listener != null) {
                ((UnifiedVivoNativeExpressAdListener) listener).onAdClose(nativeView);
            }
        }

        @Override
        public void onDownloadTipsDialogShow() {
        }

        @Override
        public void onDownloadTipsDialogDismiss() {
        }
    };
}
