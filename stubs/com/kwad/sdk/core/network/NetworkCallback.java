// Stand-in for the Kuaishou ad SDK class NetworkCallback (members from its callers).
package com.kwad.sdk.core.network;

public class NetworkCallback<T0, T1> {
    public NetworkCallback() {
    }
    public void onError(com.kwad.sdk.core.network.NetworkRequest2 request, int errorCode, java.lang.String errorMsg) {}
    public void onSuccess(com.kwad.sdk.core.network.NetworkRequest2 request, com.kwad.sdk.core.response.model.BaseResultData resultData) {}
}
