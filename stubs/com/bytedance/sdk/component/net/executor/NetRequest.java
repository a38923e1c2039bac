// Stand-in for the Pangle ad SDK class NetRequest (members from its callers).
package com.bytedance.sdk.component.net.executor;

public class NetRequest {
    public NetRequest() {
    }
    public Object enqueue(com.bytedance.sdk.component.net.callback.NetCallback p0) { return null; }
    public void setUrl(String p0) { this.vUrl = p0; }
    private String vUrl;
}
