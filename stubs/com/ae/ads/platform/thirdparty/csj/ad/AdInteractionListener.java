// Stand-in for the vivo ad SDK's express ad interaction listener that also hears the dismiss.
package com.ae.ads.platform.thirdparty.csj.ad;

public interface AdInteractionListener extends ExpressAdInteractionListener {
    void onAdDismiss();
}
