// Stand-in for the Kuaishou ad SDK class HttpConfigService (members from its callers).
package com.kwad.sdk.service.api;

public interface HttpConfigService {
    default boolean isAdInfoCacheEnabled() { return false; }
    default boolean isPackageNameProbeEnabled() { return false; }
}
