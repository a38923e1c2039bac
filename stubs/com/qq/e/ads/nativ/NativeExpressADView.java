// Stand-in for the GDT ad SDK class NativeExpressADView (members from its callers).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.AdData;

import java.util.Map;

public class NativeExpressADView extends FrameLayout implements DownloadConfirmListener {
    public NativeExpressADView(Context context) {
        super(context);
    }

    NativeExpressAD.NativeExpressADListener adListener;
    private NativeExpressMediaListener mediaListener;
    private int bidECPM;
    private boolean destroyed;

    public void setBidECPM(int bidECPM) {
        this.bidECPM = bidECPM;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /** Reports the video cached, on the main thread. */
    public void preloadVideo() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (mediaListener != null && !destroyed) {
                mediaListener.onVideoCached(this);
            }
        });
    }

    /** Reports the view rendered, on the main thread. */
    public void render() {
        // This always reports success and never calls onRenderFail, unlike the SDK, which renders
        // the ad content first.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (adListener != null && !destroyed) {
                adListener.onRenderSuccess(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    /** Hands the view's attach and detach events on. */
    public interface ViewBindStatusListener {
        void onAttachedToWindow();

        void onDetachedFromWindow();

        void onFinishTemporaryDetach();

        void onStartTemporaryDetach();
    }

    private DownloadConfirmListener downloadConfirmListener;
    private NegativeFeedbackListener negativeFeedbackListener;
    private ViewBindStatusListener viewBindStatusListener;

    public String getApkInfoUrl() {
        return null;
    }

    public AdData getBoundData() {
        return null;
    }

    /** -1: no price is known for this ad. */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return null;
    }

    public boolean isValid() {
        return !destroyed;
    }

    public void negativeFeedback() {
    }

    /**
     * The bidding notifications do nothing here, while the SDK reports them to its server.
     */
    public void sendLossNotification(int winPrice, int adnId, String secPrice) {
    }

    public void sendLossNotification(Map<String, Object> loseReason) {
    }

    public void sendWinNotification(int secPrice) {
    }

    public void sendWinNotification(Map<String, Object> winInfo) {
    }

    @Deprecated
    public void setAdSize(ADSize adSize) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        this.negativeFeedbackListener = listener;
    }

    public void setViewBindStatusListener(ViewBindStatusListener listener) {
        this.viewBindStatusListener = listener;
    }

    /** Hands the confirm request to the host's listener, if it set one. */
    @Override
    public void onDownloadConfirm(android.app.Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
        if (downloadConfirmListener != null) {
            downloadConfirmListener.onDownloadConfirm(activity, scenes, infoUrl, callBack);
        }
    }
}
