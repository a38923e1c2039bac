// Stand-in for the Pangle ad SDK class RequestContext (members from its callers).
package com.bytedance.sdk.component.request;

public class RequestContext {
    public RequestContext() {
    }
    public Object addInterceptor(com.bytedance.sdk.component.request.interceptor.Interceptor2 interceptor) { return null; }
    public com.bytedance.sdk.component.offline.config.ResourceConfig getRequest() { return null; }
    public Object getTag() { return null; }
    public void notifyFailure(java.util.Map<String,Object> extras) {}
    public void notifyPreRequest(java.util.Map<String,Object> extras) {}
    public void setCompletion(TemplateLoader.LoadCallback completion) { this.vCompletion = completion; }
    private TemplateLoader.LoadCallback vCompletion;
    public void setCompletion(com.bytedance.sdk.component.offline.callback.Completion completion) { this.completion = completion; }
    private com.bytedance.sdk.component.offline.callback.Completion completion;
}
