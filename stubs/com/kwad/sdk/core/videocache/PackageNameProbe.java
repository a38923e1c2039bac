// Stand-in for the Kuaishou ad SDK class PackageNameProbe (members from its callers).
package com.kwad.sdk.core.videocache;

public class PackageNameProbe {
    private final java.io.File dir;
    public PackageNameProbe() {
        this(null);
    }
    public PackageNameProbe(java.io.File p0) {
        dir = p0;
    }
    private java.io.File fileFor(java.lang.String url) {
        return new java.io.File(dir, java.lang.Integer.toHexString(url.hashCode()));
    }
    public boolean isCached(java.lang.String p0) { return dir != null && p0 != null && fileFor(p0).exists(); }
    // Copies up to p1 bytes of the URL into the cache folder.
    public boolean preload(java.lang.String p0, int p1, com.kwad.sdk.core.network.download.result.DownloadResult p2, java.lang.Object p3) {
        if (dir == null || p0 == null) {
            return false;
        }
        dir.mkdirs();
        try (java.io.InputStream in = new java.net.URL(p0).openStream();
             java.io.OutputStream out = new java.io.FileOutputStream(fileFor(p0))) {
            byte[] buf = new byte[8192];
            int left = p1;
            int n;
            while (left > 0 && (n = in.read(buf, 0, java.lang.Math.min(buf.length, left))) > 0) {
                out.write(buf, 0, n);
                left -= n;
            }
            return true;
        } catch (java.lang.Exception e) {
            fileFor(p0).delete();
            if (p2 != null) {
                p2.msg = e.getMessage();
            }
            return false;
        }
    }
}
