/*
 * Wraps a TTNativeExpressAd as a VivoNativeExpressView. The constructor places the ad's own
 * express view in this frame and hooks a video listener. That listener relays start, pause,
 * completion and error events to the inherited mediaListener, and sends a play-start report tagged
 * with the ad, source and position ids. destroy releases the wrapped ad.
 */
package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.common.decrypt_string;
import com.vivo.mobilead.response.config.AdConfig;
import com.vivo.mobilead.unified.IBidding;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.util.AdReportUtil;

public class VideoExpressAdView extends VivoNativeExpressView {
    private TTNativeExpressAd expressAd;
    private String adId;
    private String sourceId;
    private String positionId;
    /**
     * isBidding records only whether a bidding object was given, and it is sent with the
     * play-start report.
     */
    private boolean isBidding;

    public VideoExpressAdView(Context context, TTNativeExpressAd expressAd, String adId, String sourceId, String positionId, IBidding bidding) {
        super(context, null, bidding);
        this.expressAd = expressAd;
        this.adId = adId;
        this.sourceId = sourceId;
        this.positionId = positionId;
        this.isBidding = bidding != null;

        // With a null ad or a null express view, nothing is attached and no listener is set, but
        // the ids are still stored.
        if(null != expressAd) {
            View ad = expressAd.getExpressAdView();
            if(ad != null) {
                // videoAdListener is already assigned here, because instance field initializers
                // run right after super(), before the rest of the constructor body.
                expressAd.setCanInterruptVideoPlay(true);
                // 设置视频监听
                expressAd.setVideoAdListener(videoAdListener);
                setBackgroundColor(Color.WHITE);
                addView(ad, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private TTNativeExpressAd.ExpressVideoAdListener videoAdListener = new TTNativeExpressAd.ExpressVideoAdListener() {
        @Override
        public void onVideoLoad() {
        }

        @Override
        public void onVideoError(int errorCode, int extraCode) {
            // Only errorCode goes into the VivoAdError, and extraCode is not passed on.
            if(mediaListener != null) {
                mediaListener.onVideoError(new VivoAdError(errorCode, decrypt_string.decrypt(new int[]{64024})));
            }
        }

        @Override
        public void onVideoAdStartPlay() {
            if(mediaListener != null) {
                mediaListener.onVideoStart();
            }
            // The report is sent even when no mediaListener is set, with the TT source, the three
            // ids, the constant 1 and the bidding flag.
            AdReportUtil.reportEvent(decrypt_string.decrypt(new int[]{42012, 40}), String.valueOf(AdConfig.SOURCE_TT), adId, sourceId, positionId, 1, isBidding);
        }

        @Override
        public void onVideoAdPaused() {
            if(mediaListener != null) {
                mediaListener.onVideoPause();
            }
        }

        @Override
        public void onVideoAdContinuePlay() {
        }

        @Override
        public void onProgressUpdate(long current, long duration) {
        }

        @Override
        public void onVideoAdComplete() {
            if(mediaListener != null) {
                mediaListener.onVideoCompletion();
            }
        }

        @Override
        public void onClickRetry() {
        }
    };

    @Override
    public void destroy() {
        // Releases the wrapped ad, and only when one was given.
        if(expressAd != null) {
            expressAd.destroy();
        }
    }
}
