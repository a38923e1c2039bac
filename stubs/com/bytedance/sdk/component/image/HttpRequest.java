// Stand-in for the Pangle ad SDK class HttpRequest (members from its callers).
package com.bytedance.sdk.component.image;

public class HttpRequest {
    private String url;
    private Listener listener;
    public HttpRequest() {
    }
    public HttpRequest(String url) {
        this.url = url;
    }
    public Listener getListener() { return listener; }
    public String getUrl() { return url; }
    public boolean isTimed() { return false; }
    public boolean shouldLogHeaders() { return false; }
    /** Told of each stage of the fetch. */
    public interface Listener {
        void onStage(int stage, Object data);
    }
}
