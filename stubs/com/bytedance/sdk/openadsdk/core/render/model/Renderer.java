// Stand-in for the Pangle ad SDK class Renderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.render.model;

public class Renderer {
    public Renderer() {
    }
    public java.util.Map<? extends String,? extends Object> getExtras() { return null; }
    public Boolean getRenderState() { return null; }
}
