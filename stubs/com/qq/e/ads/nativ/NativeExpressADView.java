// Stand-in for the GDT ad SDK class NativeExpressADView (members from its callers).
package com.qq.e.ads.nativ;

public class NativeExpressADView {
    public NativeExpressADView() {
    }

    NativeExpressAD.NativeExpressADListener adListener;
    private int bidECPM;
    private boolean destroyed;

    public void setBidECPM(int bidECPM) {
        this.bidECPM = bidECPM;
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
