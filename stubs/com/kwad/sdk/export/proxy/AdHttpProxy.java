// Stand-in for the Kuaishou ad SDK class AdHttpProxy (members from its callers).
package com.kwad.sdk.export.proxy;

public abstract class AdHttpProxy {
    public AdHttpProxy() {
    }
    public abstract void downloadUrlToStream(java.lang.String p0, java.io.OutputStream p1, long p2, com.kwad.sdk.export.proxy.AdHttpResponseListener p3) throws java.io.IOException;
}
