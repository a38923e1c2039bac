// Stand-in for the vivo ad SDK's express ad interaction listener.
package com.ae.ads.platform.thirdparty.csj.ad;

public interface ExpressAdInteractionListener {
    void onAdClicked(android.view.View view, int type);

    void onAdShow(android.view.View view, int type);

    void onRenderFail(android.view.View view, String msg, int code);

    void onRenderSuccess(android.view.View view, float width, float height);
}
