// Stand-in for the Pangle ad SDK class RequestChain (members from its callers).
package com.bytedance.sdk.component.request;

public class RequestChain {
    public RequestChain() {
    }
    public void execute() {}
    public static class Builder {
        public Builder() {
        }
        public void onChainCreated(com.bytedance.sdk.component.request.RequestChain p0) {}
        public void onContextCreated(com.bytedance.sdk.component.request.RequestContext p0) {}
        public void onError(com.bytedance.sdk.component.request.RequestChain p0) {}
        public void onResponse(com.bytedance.sdk.component.request.RequestContext p0) {}
    }
}
