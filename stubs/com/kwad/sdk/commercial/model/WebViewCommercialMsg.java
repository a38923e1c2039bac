// Stand-in for the Kuaishou ad SDK class WebViewCommercialMsg (members from its callers).
package com.kwad.sdk.commercial.model;

public class WebViewCommercialMsg extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String category;
    public java.lang.String eventId;
    public org.json.JSONObject extraParam;
    public org.json.JSONObject msg;
    public java.lang.String primaryKey;
    public double rate;
    public java.lang.String suffixRatio;
    public java.lang.String tag;
    public WebViewCommercialMsg() {
    }
}
