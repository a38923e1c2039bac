// Stand-in for the Pangle ad SDK class RenderContext (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public class RenderContext extends com.bytedance.sdk.component.adexpress.config.RenderConfig {
    public RenderContext() {
    }
}
