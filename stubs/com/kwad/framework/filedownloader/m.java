// Stand-in for the Kuaishou ad SDK class m (members from its callers).
package com.kwad.framework.filedownloader;

public class m {
    public m() {
    }
    public void a(com.kwad.framework.filedownloader.a p0, java.lang.Throwable p1) {}
    public void c(com.kwad.framework.filedownloader.a p0) {}
}
