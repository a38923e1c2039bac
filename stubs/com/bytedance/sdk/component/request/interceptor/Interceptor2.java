// Stand-in for the Pangle ad SDK class Interceptor2 (members from its callers).
package com.bytedance.sdk.component.request.interceptor;

public class Interceptor2 {
    public Interceptor2() {
    }
    public com.bytedance.sdk.component.request.interceptor.ChainCallback getCallback() { return null; }
    public com.bytedance.sdk.component.request.interceptor.InterceptorHandler getHandler() { return null; }
}
