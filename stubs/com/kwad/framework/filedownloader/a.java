// Stand-in for the Kuaishou ad SDK class a (members from its callers).
package com.kwad.framework.filedownloader;

public class a {
    public a() {
    }
    public java.lang.Object getTag() { return null; }
    public int tw() { return 0; }
}
