// Stand-in for the Pangle ad SDK class ExpressListenerProxy (members from its callers).
// @gen
package com.bytedance.sdk.openadsdk;

public class ExpressListenerProxy {
    public ExpressListenerProxy() {
    }
    public void setListener(com.ae.ads.platform.thirdparty.csj.ad.AdInteractionListener p0) {}
    public void setListener(com.ae.ads.platform.thirdparty.csj.ad.ExpressAdInteractionListener p0) {}
}
