// Stand-in for the Pangle ad SDK class ChainCallback (members from its callers).
package com.bytedance.sdk.component.request.interceptor;

public class ChainCallback {
    public ChainCallback() {
    }
    public void onFailure(com.bytedance.sdk.component.request.RequestContext requestContext, java.util.Map<String, Object> extras) {}
    public void onMessage(com.bytedance.sdk.component.request.RequestContext requestContext, String fileName) {}
    public void onStart(com.bytedance.sdk.component.request.RequestContext requestContext) {}
    public void onSuccess(com.bytedance.sdk.component.request.RequestContext requestContext, java.util.Map<String, Object> extras) {}
}
