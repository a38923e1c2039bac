/*
 * Serves one GDT native express ad through the NativeExpressAdAdapter contract. loadAd checks its
 * inputs, builds a NativeExpressAD sized from the configured width, and requests a single ad that
 * reports back to the shared adListener. That listener keeps the first returned view in
 * expressView and renders it, so success is reported only once rendering succeeds. loadBidAd marks
 * the adapter valid and stores the bid model before loading with the bid response.
 * buildExpressView then wraps expressView in an ExpressVideoView, and the listener forwards
 * exposure, click and close events to the unified listener and to AdReportUtil.
 */
package com.vivo.mobilead.unified.nativeexpress.impl;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.response.config.AdConfig;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.text.StringTable;
import com.vivo.mobilead.unified.base.view.template.ExpressVideoView;
import com.vivo.mobilead.unified.nativead.NativeExpressAdAdapter;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.util.LoadResult;

import java.util.List;

public class GdtNativeExpressAd extends NativeExpressAdAdapter {

    /**
     * Set in onADLoaded to the first returned view; while it is null, buildExpressView builds
     * nothing.
     */
    private NativeExpressADView expressView;

    public GdtNativeExpressAd(Context context, AdParams params) {
        super(context, params);
    }

    @Override
    public int getPrice() {
        // Until loadBidAd sets isValid, the price is the fixed value -3002 rather than the
        // parent's price.
        if (!this.isValid) {
            return -3002;
        }
        return super.getPrice();
    }

    /**
     * Every NativeExpressAD that loadAd creates reports to this one listener, so a later load
     * replaces expressView.
     */
    private NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            // A null list, an empty list or a null first element all fail with code 402116; when
            // several views arrive, only the first is kept.
            if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                expressView = adList.get(0);
                // adModel is assigned only in loadBidAd, so the bid eCPM is set on the view only
                // for bid loads.
                if (adModel != null) {
                    expressView.setBidECPM(adModel.getEcpm());
                }
                // The load is not reported yet; the outcome arrives in onRenderSuccess or
                // onRenderFail.
                expressView.render();
            } else {
                notifyLoadResult(new LoadResult().setMessage(decrypt_string.decrypt(new int[]{28213, 67767, 68565, 77898, 80511, 102713, 124354, 131064, 124384})).setCode(402116).setSuccess(false).setSource(AdConfig.GDT));
                AdReportUtil.reportLoadResult(adInfo.requestId, adInfo.positionId, decrypt_string.decrypt(new int[]{42666, 158}), adInfo.token, 0, 1, 2, 402116, decrypt_string.decrypt(new int[]{13789, 86879, 86077, 93090, 90519, 117457, 114218, 107536, 114184}), AdConfig.GDT, isValid);
            }
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            notifyLoadResult(new LoadResult().setSource(AdConfig.GDT).setSuccess(true));
            AdReportUtil.reportLoadResult(adInfo.requestId, adInfo.positionId, decrypt_string.decrypt(new int[]{29557, 65}), adInfo.token, 0, 1, 1, -10000, decrypt_string.decrypt(new int[]{25054}), AdConfig.GDT, isValid);
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
            notifyLoadResult(new LoadResult().setMessage(decrypt_string.decrypt(new int[]{21783, 78741, 78071, 68456, 65885, 109083, 122592, 115930, 122562})).setCode(402116).setSuccess(false).setSource(AdConfig.GDT));
            // The view that failed to render is destroyed, but expressView still refers to it.
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }
            AdReportUtil.reportLoadResult(adInfo.requestId, adInfo.positionId, decrypt_string.decrypt(new int[]{50238, 10}), adInfo.token, 0, 1, 2, 402116, decrypt_string.decrypt(new int[]{16932, 74918, 75716, 72795, 71278, 113960, 117203, 119785, 117233}), AdConfig.GDT, isValid);
        }

        @Override
        public void onNoAD(AdError adError) {
            // With a null adError, the fallback message and code -1 are used.
            String errorMsg = decrypt_string.decrypt(new int[]{8008});
            int errorCode = -1;
            if (adError != null) {
                errorCode = adError.getErrorCode();
                errorMsg = adError.getErrorMsg();
            }
            // The LoadResult gets the code mapped through StringTable.decodeIntOne, while the
            // report below gets the raw errorCode.
            notifyLoadResult(new LoadResult().setMessage(errorMsg).setCode(StringTable.decodeIntOne(errorCode)).setSuccess(false).setSource(AdConfig.GDT));
            AdReportUtil.reportLoadResult(adInfo.requestId, adInfo.positionId, decrypt_string.decrypt(new int[]{54174, 170}), adInfo.token, 0, 1, 2, errorCode, errorMsg, AdConfig.GDT, isValid);
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            // nativeView exists only after buildExpressView, so an earlier exposure skips the
            // callback but is still reported.
            if (listener != null && nativeView != null) {
                ((UnifiedVivoNativeExpressAdListener) listener).onAdShow(nativeView);
            }
            // Display duration is the time elapsed since the inherited startTime.
            long duration = System.currentTimeMillis() - startTime;
            AdReportUtil.reportShow(decrypt_string.decrypt(new int[]{17587, 135}), String.valueOf(AdConfig.GDT), adInfo.token, adInfo.positionId, adInfo.requestId, duration, 0, isValid);
            AdReportUtil.reportThirdMonitor(adModel, ClickMode.EXPOSE_THIRD, null, null);
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            if (listener != null && nativeView != null) {
                ((UnifiedVivoNativeExpressAdListener) listener).onAdClick(nativeView);
            }
            AdReportUtil.reportClick(decrypt_string.decrypt(new int[]{22514, 198}), String.valueOf(AdConfig.GDT), adInfo.token, adInfo.positionId, adInfo.requestId, 0, false, isValid);
            AdReportUtil.reportThirdMonitor(adModel, ClickMode.CLICK_THIRD, null, null);
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            // Close is only forwarded, with no report sent.
            if (listener != null && nativeView != null) {
                ((UnifiedVivoNativeExpressAdListener) listener).onAdClose(nativeView);
            }
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        }
    };

    @Override
    public void load() {
        // With no bid response, loadAd uses the non-bidding constructor.
        loadAd(null);
    }

    // A non-empty bid response loads the ad through the bidding constructor
    public void loadAd(String bRes) {
        // Missing input fails at once with 402116 and sends no request report.
        if (context == null || params == null || TextUtils.isEmpty(params.getPositionId())) {
            notifyLoadResult(new LoadResult().setSource(AdConfig.GDT).setCode(402116).setMessage(decrypt_string.decrypt(new int[]{3864, 92570, 92920, 86375, 88914, 126996, 99567, 106197, 99533})).setSuccess(false));
            return;
        }

        // A positive width fixes the ad width with auto height; for example 0 keeps FULL_WIDTH,
        // while 300 gives a 300-wide ad.
        int expressViewWidth = getExpressWidth(context, params.getNativeExpressWidth());
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        if (expressViewWidth > 0) {
            adSize = new ADSize(expressViewWidth, ADSize.AUTO_HEIGHT);
        }
        NativeExpressAD nativeExpressAD;
        if (!TextUtils.isEmpty(bRes)) {
            nativeExpressAD = new NativeExpressAD(context, adSize, params.getPositionId(), adListener, bRes);
        } else {
            nativeExpressAD = new NativeExpressAD(context, adSize, params.getPositionId(), adListener);
        }
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setEnableUserControl(true).setAutoPlayPolicy(params.getVideoPolicy()).setAutoPlayMuted(true);
        nativeExpressAD.setVideoOption(builder.build());
        // Asks for exactly one ad, and the request report is sent after this call returns.
        nativeExpressAD.loadAD(1);
        AdReportUtil.reportRequest(adInfo.requestId, adInfo.positionId, decrypt_string.decrypt(new int[]{52363, 191}), 1, 0, 1, AdConfig.GDT, 1, isValid);
    }

    @Override
    public void buildExpressView() {
        if (expressView != null) {
            // The wrapper gets this adapter and the ad's identifiers; the listener callbacks later
            // pass it to the unified listener.
            nativeView = new ExpressVideoView(context, expressView, adInfo.token, adInfo.positionId, adInfo.requestId, this);
        }
    }

    @Override
    public void loadBidAd(AdModel resultAd, long loadTime) {
        String errorMsg = decrypt_string.decrypt(new int[]{61405, 100703, 100925, 111010, 113559, 69841, 91178, 97808, 91144});
        if (resultAd != null && resultAd.getBidInfo() != null) {
            try {
                // isValid and adModel are set before loadAd so that getPrice and onADLoaded see
                // the bid state; if loadAd throws, isValid stays true.
                isValid = true;
                adModel = resultAd;
                loadAd(resultAd.getBidInfo().getBidResponse());
                return;
            } catch (Exception e) {
                notifyLoadResult(new LoadResult().setMessage(errorMsg).setCode(402116).setSuccess(false).setSource(AdConfig.GDT));
                return;
            }
        }
        // A null model or a missing bid info fails with 402116 and leaves isValid unchanged.
        notifyLoadResult(new LoadResult().setMessage(errorMsg).setCode(402116).setSuccess(false).setSource(AdConfig.GDT));
    }
}
