// Stand-in for the Kuaishou ad SDK class AdBrowseService (members from its callers).
package com.kwad.sdk.service.provider;

public class AdBrowseService {
    public AdBrowseService() {
    }
    public boolean isAdBrowseDisabled() { return false; }
}
