// Stand-in for the Pangle ad SDK class RequestChain (members from its callers).
package com.bytedance.sdk.component.request;

public class RequestChain {
    public RequestChain() {
    }
    public void execute() {}
    public static class Builder {
        private String url;
        private org.json.JSONObject headers;
        private com.bytedance.sdk.component.request.interceptor.ChainListener listener;
        public Builder() {
        }
        public Builder(String url) {
            this.url = url;
        }
        public Builder setHeaders(org.json.JSONObject headers) { this.headers = headers; return this; }
        private org.json.JSONObject adData;
        private java.util.Map<String, Object> params;
        public Builder setAdData(org.json.JSONObject adData) { this.adData = adData; return this; }
        public Builder setParams(java.util.Map<String, Object> params) { this.params = params; return this; }
        private org.json.JSONObject jsonParams;
        public Builder setJsonParams(org.json.JSONObject jsonParams) { this.jsonParams = jsonParams; return this; }
        public Builder setListener(com.bytedance.sdk.component.request.interceptor.ChainListener listener) { this.listener = listener; return this; }
        public RequestChain build() { return new RequestChain(); }
        public void onChainCreated(com.bytedance.sdk.component.request.RequestChain chain) {}
        public void onContextCreated(com.bytedance.sdk.component.request.RequestContext context) {}
        public void onError(com.bytedance.sdk.component.request.RequestChain chain) {}
        public void onResponse(com.bytedance.sdk.component.request.RequestContext context) {}
    }
}
