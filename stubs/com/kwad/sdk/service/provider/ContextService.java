// Stand-in for the Kuaishou ad SDK class ContextService (members from its callers).
package com.kwad.sdk.service.provider;

public class ContextService {
    public ContextService() {
    }
    public android.content.Context getContext() { return null; }
}
