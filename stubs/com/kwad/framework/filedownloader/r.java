// Stand-in for the Kuaishou ad SDK class r (members from its callers).
package com.kwad.framework.filedownloader;

public class r {
    public r() {
    }
    public static com.kwad.framework.filedownloader.r.AS aS(java.lang.String p0) { return null; }
    public static void ao(java.lang.Object p0) {}
    public static void uv() {}
    public static class AS {
        public AS() {
        }
        public com.kwad.framework.filedownloader.r.AS.E e(com.kwad.sdk.downloadinfo.HybridPackageInfo p0) { return null; }
        public static class E {
            public E() {
            }
            public com.kwad.framework.filedownloader.r.AS.E.AP aP(java.lang.Object p0) { return null; }
            public static class AP {
                public AP() {
                }
                public java.lang.Object aV(boolean p0) { return null; }
            }
        }
    }
}
