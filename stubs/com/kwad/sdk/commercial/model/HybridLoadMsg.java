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
    public com.kwad.sdk.commercial.model.HybridLoadMsg setFailReason(java.lang.String value) { failReason = value; return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setFailState(int value) { failState = value; return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setH5Version(java.lang.Object value) { h5Version = java.lang.String.valueOf(value); return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setInterval(java.lang.String value) { interval = value; return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setLoadType(java.lang.Object value) { loadType = ((java.lang.Number) value).intValue(); return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setPackageUrl(java.lang.String value) { packageUrl = value; return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setSceneId(java.lang.String value) { sceneId = value; return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setState(int value) { state = value; return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setUrl(java.lang.String value) { url = value; return this; }
}
