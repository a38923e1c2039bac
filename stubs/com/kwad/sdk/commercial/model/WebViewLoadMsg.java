// Stand-in for the Kuaishou ad SDK class WebViewLoadMsg (members from its callers).
package com.kwad.sdk.commercial.model;

public class WebViewLoadMsg extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String costTime;
    public java.lang.String failReason;
    public java.lang.String interval;
    public int state;
    public java.lang.String url;
    public WebViewLoadMsg() {
    }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setCostTime(java.lang.Object p0) { costTime = java.lang.String.valueOf(p0); return this; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setFailReason(java.lang.String p0) { failReason = p0; return this; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setInterval(java.lang.String p0) { interval = p0; return this; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setState(int p0) { state = p0; return this; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setUrl(java.lang.String p0) { url = p0; return this; }
}
