// Stand-in for the Kuaishou ad SDK class CoverInfo (members from its callers).
package com.kwad.sdk.core.response.model;

public class CoverInfo {
    public CoverInfo() {
    }
    public CoverInfo(java.lang.String coverUrl, int coverWidth, int coverHeight, boolean p3, boolean isImage) {
    }
}
