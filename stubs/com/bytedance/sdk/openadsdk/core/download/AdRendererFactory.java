// Stand-in for the Pangle ad SDK class AdRendererFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core.download;

public class AdRendererFactory {
    public AdRendererFactory() {
    }
    public static com.bytedance.sdk.openadsdk.core.download.renderer.Renderer create(android.app.Activity p0, String p1, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p2, String p3) { return null; }
    // Hands on to the SDK's own download renderer.
    public static com.bytedance.sdk.openadsdk.core.download.renderer.Renderer create(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2) {
        return new com.bytedance.sdk.openadsdk.core.download.control.AdDownloadHandler(p0, p1, p2);
    }
    public static com.bytedance.sdk.openadsdk.core.download.renderer.Renderer create(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2) { return null; }
    public static com.bytedance.sdk.openadsdk.core.download.renderer.Renderer createForUrl(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, String p1, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p2, String p3) { return null; }
}
