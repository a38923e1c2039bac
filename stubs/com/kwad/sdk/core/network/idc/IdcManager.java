// Stand-in for the Kuaishou ad SDK class IdcManager (members from its callers).
package com.kwad.sdk.core.network.idc;

public class IdcManager {
    public IdcManager() {
    }
    public java.lang.String convertUrl(java.lang.String url) { return url; }
    private static final com.kwad.sdk.core.network.idc.IdcManager INSTANCE = new com.kwad.sdk.core.network.idc.IdcManager();
    public static com.kwad.sdk.core.network.idc.IdcManager getInstance() { return INSTANCE; }
}
