// Stand-in for the Kuaishou ad SDK class AdHttpProxy (members from its callers).
package com.kwad.sdk.export.proxy;

public class AdHttpProxy extends com.kwad.sdk.core.network.proxy.SecondaryAdHttpProxy {
    public AdHttpProxy() {
    }
    public void downloadUrlToStream(java.lang.String p0, java.io.OutputStream p1, long p2, com.kwad.sdk.export.proxy.AdHttpResponseListener p3) {}
}
