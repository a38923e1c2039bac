// Stand-in for the Pangle ad SDK class HttpRequest (members from its callers).
package com.bytedance.sdk.component.image;

public class HttpRequest {
    public HttpRequest() {
    }
    public Object getListener() { return null; }
    public Object getUrl() { return null; }
    public boolean isTimed() { return false; }
    public boolean shouldLogHeaders() { return false; }
}
