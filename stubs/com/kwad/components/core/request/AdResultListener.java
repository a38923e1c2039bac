// Stand-in for the Kuaishou ad SDK class AdResultListener (members from its callers).
package com.kwad.components.core.request;

public class AdResultListener {
    public AdResultListener() {
    }
    public void onError(int p0, java.lang.String p1) {}
    public void onResult(com.kwad.sdk.core.response.model.AdResultData p0) {}
}
