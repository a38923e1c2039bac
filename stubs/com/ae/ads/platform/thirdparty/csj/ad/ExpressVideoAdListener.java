// Stand-in for the vivo ad SDK class ExpressVideoAdListener (members from its callers).
package com.ae.ads.platform.thirdparty.csj.ad;

public class ExpressVideoAdListener {
    public ExpressVideoAdListener() {
    }
}
