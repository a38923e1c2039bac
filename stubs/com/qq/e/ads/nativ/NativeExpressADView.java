// Stand-in for the GDT ad SDK class NativeExpressADView (members from its callers).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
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
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (adListener != null && !destroyed) {
                adListener.onRenderSuccess(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
