// Stand-in for the Kuaishou ad SDK class AdRequestTask (members from its callers).
package com.kwad.components.core.network;

public class AdRequestTask {
    public AdRequestTask() {
    }
    public AdRequestTask(com.kwad.components.core.request.model.ImpInfo p0) {
    }
    public com.kwad.components.core.request.AdRequest createAdRequest() { return null; }
    public com.kwad.sdk.core.network.NetworkRequest2 createRequest() { return null; }
    public java.lang.Object request(com.kwad.sdk.core.network.NetworkCallback p0) { return null; }
}
