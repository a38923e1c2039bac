// Stand-in for the Kuaishou ad SDK class SdkComponents (members from its callers).
package com.kwad.sdk;

public class SdkComponents {
    public SdkComponents() {
    }
    public static com.kwad.sdk.export.proxy.AdHttpProxy getHttpProxy() { return new com.kwad.sdk.core.network.proxy.SecondaryAdHttpProxy(); }
}
