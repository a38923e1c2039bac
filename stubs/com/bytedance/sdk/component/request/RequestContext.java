// Stand-in for the Pangle ad SDK class RequestContext (members from its callers).
package com.bytedance.sdk.component.request;

public class RequestContext {
    public RequestContext() {
    }
    public Object addInterceptor(com.bytedance.sdk.component.request.interceptor.Interceptor2 p0) { return null; }
    public com.bytedance.sdk.component.offline.config.ResourceConfig getRequest() { return null; }
    public Object getTag() { return null; }
    public void notifyFailure(java.util.Map<String,Object> p0) {}
    public void notifyPreRequest(java.util.Map<String,Object> p0) {}
    public void setCompletion(TemplateLoader.LoadCallback p0) { this.vCompletion = p0; }
    private TemplateLoader.LoadCallback vCompletion;
    public void setCompletion(com.bytedance.sdk.component.offline.callback.Completion completion) { this.completion = completion; }
    private com.bytedance.sdk.component.offline.callback.Completion completion;
}
