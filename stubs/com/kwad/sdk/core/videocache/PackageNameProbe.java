// Stand-in for the Kuaishou ad SDK class PackageNameProbe (members from its callers).
package com.kwad.sdk.core.videocache;

public class PackageNameProbe {
    private final java.io.File dir;
    public PackageNameProbe() {
        this(null);
    }
    public PackageNameProbe(java.io.File cacheDir) {
        dir = cacheDir;
    }
    private java.io.File fileFor(java.lang.String url) {
        return new java.io.File(dir, java.lang.Integer.toHexString(url.hashCode()));
    }
    public boolean isCached(java.lang.String url) { return dir != null && url != null && fileFor(url).exists(); }
    // Copies up to maxBytes bytes of the URL into the cache folder.
    public boolean preload(java.lang.String url, int maxBytes, com.kwad.sdk.core.network.download.result.DownloadResult result, java.lang.Object p3) {
        if (dir == null || url == null) {
            return false;
        }
        dir.mkdirs();
        try (java.io.InputStream in = new java.net.URL(url).openStream();
             java.io.OutputStream out = new java.io.FileOutputStream(fileFor(url))) {
            byte[] buf = new byte[8192];
            int left = maxBytes;
            int n;
            while (left > 0 && (n = in.read(buf, 0, java.lang.Math.min(buf.length, left))) > 0) {
                out.write(buf, 0, n);
                left -= n;
            }
            return true;
        } catch (java.lang.Exception e) {
            fileFor(url).delete();
            if (result != null) {
                result.msg = e.getMessage();
            }
            return false;
        }
    }
}
