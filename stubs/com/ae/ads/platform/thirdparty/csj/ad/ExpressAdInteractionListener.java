// Stand-in for the vivo ad SDK class ExpressAdInteractionListener (members from its callers).
package com.ae.ads.platform.thirdparty.csj.ad;

public class ExpressAdInteractionListener {
    public ExpressAdInteractionListener() {
    }
}
