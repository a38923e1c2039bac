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
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setCostTime(java.lang.Object value) { costTime = java.lang.String.valueOf(value); return this; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setFailReason(java.lang.String value) { failReason = value; return this; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setInterval(java.lang.String value) { interval = value; return this; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setState(int value) { state = value; return this; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setUrl(java.lang.String value) { url = value; return this; }
}
