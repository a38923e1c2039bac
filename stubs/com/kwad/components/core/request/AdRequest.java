// Stand-in for the Kuaishou ad SDK class AdRequest (members from its callers).
package com.kwad.components.core.request;

public class AdRequest {
    public AdRequest() {
    }
    public AdRequest(com.kwad.components.core.request.model.AdLoadRequest p0) {
    }
    public AdRequest(com.kwad.components.core.request.model.ImpInfo p0, java.util.List<java.lang.String> p1, boolean p2, java.lang.Object p3) {
    }
    public void setRequestMode(int p0) {}
}
