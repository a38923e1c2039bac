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
    public static void dispatchError(com.kwad.components.core.request.model.AdLoadRequest request, int errorCode, java.lang.String errorMsg, boolean fromCache) {
        request.handleError(errorCode, errorMsg);
    }
    public static void dispatchSuccess(com.kwad.components.core.request.model.AdLoadRequest request, com.kwad.sdk.core.response.model.AdResultData resultData, boolean fromCache) {
        if (request.callback != null) {
            request.callback.onAdResult(resultData, fromCache);
        }
    }
    public int getAdNum() { return scene != null ? scene.adNum : 0; }
    public int getAdStyle() { return scene != null ? scene.adStyle : 0; }
    public long getPosId() { return scene != null ? scene.posId : 0L; }
    public void handleError(int errorCode, java.lang.String errorMsg) {
        if (callback != null) {
            callback.onError(errorCode, errorMsg);
        }
    }
    public static class Builder {
        private final com.kwad.components.core.request.model.AdLoadRequest request = new com.kwad.components.core.request.model.AdLoadRequest();
        public Builder() {
        }
        public com.kwad.components.core.request.model.AdLoadRequest.Builder setCallback(com.kwad.components.core.request.RequestCallback callback) { request.callback = callback; return this; }
        public com.kwad.components.core.request.model.AdLoadRequest.Builder setImpInfo(com.kwad.components.core.request.model.ImpInfo impInfo) { request.scene = impInfo; return this; }
        public com.kwad.components.core.request.model.AdLoadRequest.Builder setPreloadEnabled(boolean enabled) { request.preloadEnabled = enabled; return this; }
        public com.kwad.components.core.request.model.AdLoadRequest.Builder sdkRenderRequest(boolean isSdkRenderRequest) { request.sdkRenderRequest = isSdkRenderRequest; return this; }
        public com.kwad.components.core.request.model.AdLoadRequest build() { return request; }
    }
}
