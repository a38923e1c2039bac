// Stand-in for the Kuaishou ad SDK class ResourceResponse (members from its callers).
package com.kwad.sdk.core.webview.resource.model;

public class ResourceResponse {
    public java.lang.String contentEncoding;
    public java.lang.String contentLength;
    public com.kwad.sdk.core.webview.resource.model.ExtraParams extraParams;
    public java.lang.String reason;
    public int status;
    public ResourceResponse() {
    }
}
