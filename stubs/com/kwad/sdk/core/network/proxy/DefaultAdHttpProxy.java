// Stand-in for the Kuaishou ad SDK class DefaultAdHttpProxy (members from its callers).
package com.kwad.sdk.core.network.proxy;

public class DefaultAdHttpProxy extends com.kwad.sdk.export.proxy.AdHttpProxy {
    public DefaultAdHttpProxy() {
    }
    // Copies the body into the stream; a limit above zero stops after that many bytes.
    @Override
    public void downloadUrlToStream(java.lang.String p0, java.io.OutputStream p1, long p2, com.kwad.sdk.export.proxy.AdHttpResponseListener p3) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(p0).openConnection();
        try (java.io.InputStream in = connection.getInputStream()) {
            byte[] buf = new byte[8192];
            long total = 0;
            int n;
            while ((p2 <= 0 || total < p2) && (n = in.read(buf, 0, (int) (p2 <= 0 ? buf.length : java.lang.Math.min(buf.length, p2 - total)))) > 0) {
                p1.write(buf, 0, n);
                total += n;
            }
        } finally {
            connection.disconnect();
        }
    }
}
