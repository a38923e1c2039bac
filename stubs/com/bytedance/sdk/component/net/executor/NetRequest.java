// Stand-in for the Pangle ad SDK class NetRequest (members from its callers).
package com.bytedance.sdk.component.net.executor;

public class NetRequest {
    public NetRequest() {
    }
    public Object enqueue(com.bytedance.sdk.component.net.callback.NetCallback callback) { return null; }
    public void setUrl(String url) { this.vUrl = url; }
    private String vUrl;
}
