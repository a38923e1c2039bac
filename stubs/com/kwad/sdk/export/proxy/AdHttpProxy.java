// Stand-in for the Kuaishou ad SDK class AdHttpProxy (members from its callers).
package com.kwad.sdk.export.proxy;

public abstract class AdHttpProxy {
    public AdHttpProxy() {
    }
    public abstract void downloadUrlToStream(java.lang.String url, java.io.OutputStream outputStream, long limit, com.kwad.sdk.export.proxy.AdHttpResponseListener listener) throws java.io.IOException;
}
