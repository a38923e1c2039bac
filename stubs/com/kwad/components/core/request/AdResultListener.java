// Stand-in for the Kuaishou ad SDK class AdResultListener (members from its callers).
package com.kwad.components.core.request;

public class AdResultListener {
    public AdResultListener() {
    }
    public void onError(int errorCode, java.lang.String errorMsg) {}
    public void onResult(com.kwad.sdk.core.response.model.AdResultData resultData) {}
}
