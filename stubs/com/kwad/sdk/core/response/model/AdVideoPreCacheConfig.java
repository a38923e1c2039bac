// Stand-in for the Kuaishou ad SDK class AdVideoPreCacheConfig (members from its callers).
package com.kwad.sdk.core.response.model;

public class AdVideoPreCacheConfig extends com.kwad.sdk.core.response.base.ParsableModel {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
    public AdVideoPreCacheConfig() {
    }
}
