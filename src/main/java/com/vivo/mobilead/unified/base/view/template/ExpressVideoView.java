/*
 * Wraps a NativeExpressADView in a VivoNativeExpressView so that the wrapped view's video events
 * reach this SDK's own mediaListener. The constructor stores the ad identifiers and adds the
 * wrapped view. It also attaches videoListener, and under one network condition it starts
 * preloading the video. Of the callbacks, only start, pause, complete and error do any work: they
 * are forwarded to mediaListener, and start also sends a report event carrying the stored
 * identifiers. destroy releases only the wrapped view.
 */
package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.vivo.mobilead.response.config.AdConfig;
import com.vivo.mobilead.unified.IBidding;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.util.MiscUtil;

public class ExpressVideoView extends VivoNativeExpressView {

    /**
     * Kept so that destroy can release it; it stays null when the constructor receives a null
     * view.
     */
    private NativeExpressADView nativeView;
    private String adId;
    private String traceId;
    private String sourceId;
    /**
     * True whenever an IBidding was passed in; it is sent with the video start report.
     */
    private boolean hasBidding;

    /**
     * Init, loading, cached, ready and the page open/close callbacks are left empty on purpose.
     * mediaListener may be unset, so every forwarded call is guarded.
     */
    private NativeExpressMediaListener videoListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView view) {
        }

        @Override
        public void onVideoLoading(NativeExpressADView view) {

        }

        @Override
        public void onVideoCached(NativeExpressADView view) {

        }

        @Override
        public void onVideoReady(NativeExpressADView view, long duration) {

        }

        @Override
        public void onVideoStart(NativeExpressADView view) {
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
            // Runs even when no mediaListener is set, so the start report does not depend on a
            // listener being attached.
            AdReportUtil.reportEvent(decrypt_string.decrypt(new int[]{60454,18}), String.valueOf(AdConfig.GDT), adId, traceId, sourceId, 1, hasBidding);
        }

        @Override
        public void onVideoPause(NativeExpressADView view) {
            if (mediaListener != null) {
                mediaListener.onVideoPause();
            }
        }

        @Override
        public void onVideoComplete(NativeExpressADView view) {
            if (mediaListener != null) {
                mediaListener.onVideoCompletion();
            }
        }

        @Override
        public void onVideoError(NativeExpressADView view, AdError adError) {
            if (mediaListener != null) {
                // The fallback error (code -1 with a decoded message) is only kept when adError is
                // null; otherwise the code and message are copied from adError.
                VivoAdError error = new VivoAdError(-1, decrypt_string.decrypt(new int[]{192}));
                if (adError != null) {
                    error = new VivoAdError(adError.getErrorCode(), adError.getErrorMsg());
                }
                mediaListener.onVideoError(error);
            }
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView view) {

        }

        @Override
        public void onVideoPageClose(NativeExpressADView view) {

        }
    };


    public ExpressVideoView(Context context, NativeExpressADView nativeExpressADView, String adId, String traceId, String sourceId, IBidding iBidding) {
        super(context, null, iBidding);
        this.nativeView = nativeExpressADView;
        this.adId = adId;
        this.traceId = traceId;
        this.sourceId = sourceId;
        // Derived from whether an IBidding exists, not from any value the IBidding holds.
        this.hasBidding = iBidding != null;
        if (nativeExpressADView != null) {
            setBackgroundColor(Color.WHITE);
            addView(nativeExpressADView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            nativeExpressADView.setMediaListener(videoListener);
            // Preloading starts only when MiscUtil.getNetworkType returns 100; for any other
            // result, no preload is requested here.
            if (MiscUtil.getNetworkType(context) == 100) {
                nativeExpressADView.preloadVideo();
            }
        }
    }

    @Override
    public void destroy() {
        // Only the wrapped view is destroyed; a null view from construction makes this a no-op.
        if (nativeView != null) {
            nativeView.destroy();
        }
    }
}
