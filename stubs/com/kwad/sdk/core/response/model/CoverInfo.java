// Stand-in for the Kuaishou ad SDK class CoverInfo (members from its callers).
package com.kwad.sdk.core.response.model;

public class CoverInfo {
    public CoverInfo() {
    }
    public CoverInfo(java.lang.String p0, int p1, int p2, boolean p3, boolean p4) {
    }
}
