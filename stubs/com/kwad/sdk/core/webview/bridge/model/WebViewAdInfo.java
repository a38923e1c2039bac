// Stand-in for the Kuaishou ad SDK class WebViewAdInfo (members from its callers).
package com.kwad.sdk.core.webview.bridge.model;

public class WebViewAdInfo {
    public int adStyle;
    public long creativeId;
    public boolean enabled;
    public com.kwad.sdk.core.webview.bridge.model.WebViewExtraInfo extraInfo;
    public int extraIntValue;
    public boolean flag;
    public int sourceType;
    public int status;
    public java.lang.String textValue;
    public int typeValue;
    public WebViewAdInfo() {
    }
}
