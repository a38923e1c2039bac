// Stand-in for the Kuaishou ad SDK class TachikomaInvokeCallback (members from its callers).
package com.kwad.sdk.components;

public class TachikomaInvokeCallback {
    public TachikomaInvokeCallback() {
    }
}
