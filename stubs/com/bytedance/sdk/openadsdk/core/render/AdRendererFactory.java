// Stand-in for the Pangle ad SDK class AdRendererFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core.render;

public class AdRendererFactory {
    public AdRendererFactory() {
    }
    public static com.bytedance.sdk.openadsdk.core.download.renderer.Renderer create(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2) { return null; }
}
