// Stand-in for the Pangle ad SDK class ChainCallback (members from its callers).
package com.bytedance.sdk.component.request.interceptor;

public class ChainCallback {
    public ChainCallback() {
    }
    public void onFailure(com.bytedance.sdk.component.request.RequestContext p0, java.util.Map<String, Object> p1) {}
    public void onMessage(com.bytedance.sdk.component.request.RequestContext p0, String p1) {}
    public void onStart(com.bytedance.sdk.component.request.RequestContext p0) {}
    public void onSuccess(com.bytedance.sdk.component.request.RequestContext p0, java.util.Map<String, Object> p1) {}
}
