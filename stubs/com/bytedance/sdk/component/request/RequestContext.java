// Stand-in for the Pangle SDK's RequestContext.
package com.bytedance.sdk.component.request;

public class RequestContext {
    private com.bytedance.adsdk.ugeno.tree.network.TemplateLoader.LoadCallback completion;

    private com.bytedance.sdk.component.offline.config.ConfigGroup tag;

    private com.bytedance.sdk.component.offline.config.ResourceConfig request;

    public com.bytedance.sdk.component.offline.config.ResourceConfig getRequest() {
        return request;
    }

    public com.bytedance.sdk.component.offline.config.ConfigGroup getTag() {
        return tag;
    }

    public void setCompletion(com.bytedance.adsdk.ugeno.tree.network.TemplateLoader.LoadCallback a0) {
        this.completion = a0;
    }
}
