// Stand-in for the Kuaishou ad SDK class AdRequestTask (members from its callers).
package com.kwad.components.core.task;

public class AdRequestTask {
    public AdRequestTask() {
    }
    public AdRequestTask(boolean p0) {
    }
    public com.kwad.components.core.request.AdRequest buildRequest() { return null; }
    public com.kwad.sdk.core.network.NetworkRequest2 createRequest() { return null; }
    public com.kwad.sdk.core.response.model.BaseResultData parseData(java.lang.String p0) { return null; }
    public com.kwad.sdk.core.response.model.AdResultData parseResponse(java.lang.String p0) { return null; }
}
