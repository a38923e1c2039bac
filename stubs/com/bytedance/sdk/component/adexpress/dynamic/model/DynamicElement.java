// Stand-in for the Pangle ad SDK class DynamicElement (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class DynamicElement {
    public DynamicElement() {
    }
    public com.bytedance.sdk.openadsdk.core.ugeno.refresh.RenderInfo getRenderInfo() { return null; }
}
