// Stand-in for the Kuaishou ad SDK class NetworkConfigService (members from its callers).
package com.kwad.sdk.service.api;

public interface NetworkConfigService {
    default boolean isSdkProxyEnabled() { return false; }
}
