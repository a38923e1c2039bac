// Stand-in for the Kuaishou ad SDK class ExtraParams (members from its callers).
package com.kwad.sdk.core.webview.bridge.model;

public class ExtraParams extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String extra;
    public java.lang.String pageTitle;
    public java.lang.String pageUrl;
    public java.lang.String referer;
    public ExtraParams() {
    }
}
