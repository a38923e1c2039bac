// Stand-in for the Kuaishou ad SDK class DefaultAdHttpProxy (members from its callers).
package com.kwad.sdk.core.network.proxy;

public class DefaultAdHttpProxy extends com.kwad.sdk.export.proxy.AdHttpProxy {
    public DefaultAdHttpProxy() {
    }
    // Copies the body into the stream; a limit above zero stops after that many bytes.
    @Override
    public void downloadUrlToStream(java.lang.String url, java.io.OutputStream outputStream, long limit, com.kwad.sdk.export.proxy.AdHttpResponseListener listener) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.io.InputStream in = connection.getInputStream()) {
            byte[] buf = new byte[8192];
            long total = 0;
            int n;
            while ((limit <= 0 || total < limit) && (n = in.read(buf, 0, (int) (limit <= 0 ? buf.length : java.lang.Math.min(buf.length, limit - total)))) > 0) {
                outputStream.write(buf, 0, n);
                total += n;
            }
        } finally {
            connection.disconnect();
        }
    }
}
