// Stand-in for the Kuaishou ad SDK class SecondaryAdHttpProxy (members from its callers).
package com.kwad.sdk.core.network.proxy;

public class SecondaryAdHttpProxy extends com.kwad.sdk.core.network.proxy.DefaultAdHttpProxy {
    public SecondaryAdHttpProxy() {
    }
}
