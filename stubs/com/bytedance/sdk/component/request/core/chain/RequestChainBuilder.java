// Stand-in for the Pangle ad SDK class RequestChainBuilder (members from its callers).
package com.bytedance.sdk.component.request.core.chain;

public class RequestChainBuilder {
    public RequestChainBuilder() {
    }
    public RequestChainBuilder(String name) {
    }
    public Object setJsonParams(Object jsonParams) { this.vJsonParams = jsonParams; return null; }
    private Object vJsonParams;
}
