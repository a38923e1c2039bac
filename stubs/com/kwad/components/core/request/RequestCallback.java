// Stand-in for the Kuaishou ad SDK class RequestCallback (members from its callers).
package com.kwad.components.core.request;

public class RequestCallback {
    public RequestCallback() {
    }
    public void onAdResult(com.kwad.sdk.core.response.model.AdResultData p0, boolean p1) { onSuccess(p0); }
    public void onError(int p0, java.lang.String p1) {}
    public void onSuccess(com.kwad.sdk.core.response.model.AdResultData p0) {}
}
