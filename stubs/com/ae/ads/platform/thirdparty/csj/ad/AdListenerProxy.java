// Stand-in for the vivo ad SDK class AdListenerProxy (members from its callers).
package com.ae.ads.platform.thirdparty.csj.ad;

public class AdListenerProxy<T> {
    public int adType;
    public com.ae.ads.platform.thirdparty.csj.ad.AdInteractionListener listener;
    public java.lang.String slotId;
    public AdListenerProxy() {
    }
    public AdListenerProxy(java.lang.String p0, int p1) {
    }
    public void onAdClicked(android.view.View p0, int p1) {}
    public void onAdDismiss() {}
    public void onAdShow(android.view.View p0, int p1) {}
    public void onRenderFail(android.view.View p0, java.lang.String p1, int p2) {}
    public void onRenderSuccess(android.view.View p0, float p1, float p2) {}
}
