// Stand-in for the Pangle ad SDK class ChainListener (members from its callers).
package com.bytedance.sdk.component.request.interceptor;

public class ChainListener {
    public ChainListener() {
    }
    public void onChainCreated(com.bytedance.sdk.component.request.RequestChain chain) {}
    public void onContextCreated(com.bytedance.sdk.component.request.RequestContext context) {}
    public void onResponse(com.bytedance.sdk.component.request.RequestContext context) {}
    public void onError(com.bytedance.sdk.component.request.RequestChain chain) {}
}
