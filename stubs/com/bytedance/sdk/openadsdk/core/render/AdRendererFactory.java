// Stand-in for the Pangle ad SDK class AdRendererFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core.render;

public class AdRendererFactory {
    public AdRendererFactory() {
    }
    public static com.bytedance.sdk.openadsdk.core.download.renderer.Renderer create(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String codeId) { return null; }
}
