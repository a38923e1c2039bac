// Stand-in for the Pangle ad SDK class InterceptorHandler (members from its callers).
package com.bytedance.sdk.component.request.interceptor;

public class InterceptorHandler {
    public InterceptorHandler() {
    }
}
