// Stand-in for the Kuaishou ad SDK class HttpResponse (members from its callers).
package com.kwad.sdk.core.network;

public class HttpResponse {
    public java.lang.String body;
    public int code;
    public java.lang.Exception exception;
    public int responseCode;
    public HttpResponse() {
    }
}
