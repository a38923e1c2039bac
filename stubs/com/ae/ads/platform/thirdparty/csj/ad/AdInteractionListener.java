// Stand-in for the vivo ad SDK class AdInteractionListener (members from its callers).
package com.ae.ads.platform.thirdparty.csj.ad;

public interface AdInteractionListener {
    default void onAdClicked(android.view.View p0, int p1) {}
    default void onAdDismiss() {}
    default void onAdShow(android.view.View p0, int p1) {}
    default void onRenderFail(android.view.View p0, java.lang.String p1, int p2) {}
    default void onRenderSuccess(android.view.View p0, float p1, float p2) {}
}
