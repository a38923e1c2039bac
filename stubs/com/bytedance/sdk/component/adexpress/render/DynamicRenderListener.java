// Stand-in for the Pangle ad SDK class DynamicRenderListener (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public class DynamicRenderListener {
    public DynamicRenderListener() {
    }
}
