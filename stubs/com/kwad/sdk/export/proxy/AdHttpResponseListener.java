// Stand-in for the Kuaishou ad SDK class AdHttpResponseListener (members from its callers).
package com.kwad.sdk.export.proxy;

public class AdHttpResponseListener {
    public AdHttpResponseListener() {
    }
}
