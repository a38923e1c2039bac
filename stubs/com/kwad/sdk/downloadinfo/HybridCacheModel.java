// Stand-in for the Kuaishou ad SDK class HybridCacheModel (members from its callers).
package com.kwad.sdk.downloadinfo;

public class HybridCacheModel extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.util.List packageInfoList;
    public java.lang.String sceneId;
    public HybridCacheModel() {
    }
}
