// Stand-in for the Kuaishou ad SDK class ContextService (members from its callers).
package com.kwad.sdk.core.adlimit;

public class ContextService {
    public ContextService() {
    }
}
