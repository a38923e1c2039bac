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
    public AdRequest(com.kwad.components.core.request.model.AdLoadRequest loadRequest) {
        impInfo = loadRequest.scene;
        componentParam = loadRequest.componentParam;
    }
    public AdRequest(com.kwad.components.core.request.model.ImpInfo info, java.util.List<java.lang.String> sns, boolean isSiteAd, java.lang.Object param) {
        impInfo = info;
        snList = sns;
        siteAd = isSiteAd;
        componentParam = param;
    }
    public void setRequestMode(int mode) { requestMode = mode; }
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
