// Stand-in for the Kuaishou ad SDK class ContextService (members from its callers).
package com.kwad.sdk.service.api;

public interface ContextService {
    default android.content.Context getContext() { return null; }
}
