// Stand-in for the Kuaishou ad SDK class DefaultAdHttpProxy (members from its callers).
package com.kwad.sdk.core.network.proxy;

public class DefaultAdHttpProxy {
    public DefaultAdHttpProxy() {
    }
}
