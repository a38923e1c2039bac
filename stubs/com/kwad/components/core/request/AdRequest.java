// Stand-in for the Kuaishou ad SDK class AdRequest (members from its callers).
package com.kwad.components.core.request;

public class AdRequest extends com.kwad.sdk.core.network.NetworkRequest2 {
    public com.kwad.components.core.request.model.ImpInfo impInfo;
    public java.util.List<java.lang.String> snList;
    public boolean siteAd;
    public java.lang.Object componentParam;
    public int requestMode;
    public AdRequest() {
    }
    public AdRequest(com.kwad.components.core.request.model.AdLoadRequest p0) {
        impInfo = p0.scene;
        componentParam = p0.componentParam;
    }
    public AdRequest(com.kwad.components.core.request.model.ImpInfo p0, java.util.List<java.lang.String> p1, boolean p2, java.lang.Object p3) {
        impInfo = p0;
        snList = p1;
        siteAd = p2;
        componentParam = p3;
    }
    public void setRequestMode(int p0) { requestMode = p0; }
    // The impression (position, ad count, style) as the SDK's own ImpInfo converter writes it, under
    // the field's name: no file gives the body's keys.
    @Override
    public org.json.JSONObject getBody() {
        org.json.JSONObject body = super.getBody();
        if (impInfo != null) {
            com.kwad.sdk.utils.JsonUtils.putValue(body, "impInfo", new com.kwad.sdk.core.json.adapter.ImpInfoJsonParser().toJson(impInfo, null));
        }
        return body;
    }
}
