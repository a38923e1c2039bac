// Stand-in for the Kuaishou ad SDK class WebErrorInfo (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class WebErrorInfo {
    public int errorCode;
    public java.lang.String errorReason;
    public int nativeStatus;
    public java.lang.String requestTag;
    public WebErrorInfo() {
    }
}
