// Stand-in for the Kuaishou ad SDK class ContextService (members from its callers).
package com.kwad.sdk.core.diskcache.cache;

public class ContextService {
    public ContextService() {
    }
}
