// Stand-in for the Pangle ad SDK class Chain (members from its callers).
package com.bytedance.sdk.openadsdk.core.network;

public class Chain {
    public Chain() {
    }
    public com.bytedance.sdk.component.net.http.Response proceed(com.bytedance.sdk.component.net.http.Request2 request) { return null; }
    public com.bytedance.sdk.component.net.http.Request2 request() { return null; }
}
