// Stand-in for the Pangle ad SDK class RequestChainBuilder (members from its callers).
package com.bytedance.sdk.component.request.core.chain;

public class RequestChainBuilder {
    public RequestChainBuilder() {
    }
    public RequestChainBuilder(String p0) {
    }
    public Object setJsonParams(Object p0) { this.vJsonParams = p0; return null; }
    private Object vJsonParams;
}
