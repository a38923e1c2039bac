// Stand-in for the Kuaishou ad SDK class AdLoadRequest (members from its callers).
package com.kwad.components.core.request.model;

public class AdLoadRequest {
    public java.lang.Object componentParam;
    public com.kwad.components.core.request.model.ImpInfo scene;
    public com.kwad.components.core.request.RequestCallback callback;
    public boolean preloadEnabled;
    public boolean sdkRenderRequest;
    public AdLoadRequest() {
    }
    public static void dispatchError(com.kwad.components.core.request.model.AdLoadRequest p0, int p1, java.lang.String p2, boolean p3) {
        p0.handleError(p1, p2);
    }
    public static void dispatchSuccess(com.kwad.components.core.request.model.AdLoadRequest p0, com.kwad.sdk.core.response.model.AdResultData p1, boolean p2) {
        if (p0.callback != null) {
            p0.callback.onAdResult(p1, p2);
        }
    }
    public int getAdNum() { return scene != null ? scene.adNum : 0; }
    public int getAdStyle() { return scene != null ? scene.adStyle : 0; }
    public long getPosId() { return scene != null ? scene.posId : 0L; }
    public void handleError(int p0, java.lang.String p1) {
        if (callback != null) {
            callback.onError(p0, p1);
        }
    }
    public static class Builder {
        private final com.kwad.components.core.request.model.AdLoadRequest request = new com.kwad.components.core.request.model.AdLoadRequest();
        public Builder() {
        }
        public com.kwad.components.core.request.model.AdLoadRequest.Builder setCallback(com.kwad.components.core.request.RequestCallback p0) { request.callback = p0; return this; }
        public com.kwad.components.core.request.model.AdLoadRequest.Builder setImpInfo(com.kwad.components.core.request.model.ImpInfo p0) { request.scene = p0; return this; }
        public com.kwad.components.core.request.model.AdLoadRequest.Builder setPreloadEnabled(boolean p0) { request.preloadEnabled = p0; return this; }
        public com.kwad.components.core.request.model.AdLoadRequest.Builder sdkRenderRequest(boolean p0) { request.sdkRenderRequest = p0; return this; }
        public com.kwad.components.core.request.model.AdLoadRequest build() { return request; }
    }
}
