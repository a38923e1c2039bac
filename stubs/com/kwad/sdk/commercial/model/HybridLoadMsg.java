// Stand-in for the Kuaishou ad SDK class HybridLoadMsg (members from its callers).
package com.kwad.sdk.commercial.model;

public class HybridLoadMsg extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String failReason;
    public int failState;
    public java.lang.String h5Version;
    public java.lang.String interval;
    public int loadType;
    public java.lang.String packageUrl;
    public java.lang.String sceneId;
    public int state;
    public java.lang.String url;
    public HybridLoadMsg() {
    }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setFailReason(java.lang.String p0) { failReason = p0; return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setFailState(int p0) { failState = p0; return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setH5Version(java.lang.Object p0) { h5Version = java.lang.String.valueOf(p0); return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setInterval(java.lang.String p0) { interval = p0; return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setLoadType(java.lang.Object p0) { loadType = ((java.lang.Number) p0).intValue(); return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setPackageUrl(java.lang.String p0) { packageUrl = p0; return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setSceneId(java.lang.String p0) { sceneId = p0; return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setState(int p0) { state = p0; return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setUrl(java.lang.String p0) { url = p0; return this; }
}
