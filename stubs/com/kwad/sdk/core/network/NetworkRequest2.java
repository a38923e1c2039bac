// Stand-in for the Kuaishou ad SDK class NetworkRequest2 (members from its callers).
package com.kwad.sdk.core.network;

public class NetworkRequest2 {
    public NetworkRequest2() {
    }
    // The JSON body the request task posts.
    public org.json.JSONObject getBody() { return new org.json.JSONObject(); }
}
