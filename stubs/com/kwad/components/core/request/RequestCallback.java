// Stand-in for the Kuaishou ad SDK class RequestCallback (members from its callers).
package com.kwad.components.core.request;

public class RequestCallback {
    public RequestCallback() {
    }
    public void onAdResult(com.kwad.sdk.core.response.model.AdResultData resultData, boolean fromCache) { onSuccess(resultData); }
    public void onError(int errorCode, java.lang.String errorMsg) {}
    public void onSuccess(com.kwad.sdk.core.response.model.AdResultData resultData) {}
}
