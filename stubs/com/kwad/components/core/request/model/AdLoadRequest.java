// Stand-in for the Kuaishou ad SDK class AdLoadRequest (members from its callers).
package com.kwad.components.core.request.model;

public class AdLoadRequest {
    public java.lang.Object componentParam;
    public boolean scene;
    public AdLoadRequest() {
    }
    public static void dispatchError(com.kwad.components.core.request.model.AdLoadRequest p0, int p1, java.lang.String p2, boolean p3) {}
    public static void dispatchSuccess(com.kwad.components.core.request.model.AdLoadRequest p0, com.kwad.sdk.core.response.model.AdResultData p1, boolean p2) {}
    public int getAdNum() { return 0; }
    public int getAdStyle() { return 0; }
    public long getPosId() { return 0L; }
    public void handleError(int p0, java.lang.String p1) {}
    public static class Builder {
        public Builder() {
        }
        public com.kwad.components.core.request.model.ImpInfo impInfo(com.kwad.components.core.request.model.ImpInfo p0) { return null; }
        public com.kwad.components.core.request.model.AdLoadRequest.Builder setCallback(com.kwad.components.core.request.RequestCallback p0) { return null; }
        public com.kwad.components.core.request.model.AdLoadRequest.Builder setImpInfo(com.kwad.components.core.request.model.ImpInfo p0) { return null; }
        public com.kwad.components.core.request.model.AdLoadRequest.Builder setPreloadEnabled(boolean p0) { return null; }
    }
}
