// Stand-in for the Pangle ad SDK class AdRendererFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core.download;

public class AdRendererFactory {
    public AdRendererFactory() {
    }
    public static com.bytedance.sdk.openadsdk.core.download.renderer.Renderer create(android.app.Activity activity, String templateUrl, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String slotId) { return null; }
    // Hands on to the SDK's own download renderer.
    public static com.bytedance.sdk.openadsdk.core.download.renderer.Renderer create(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String codeId) {
        return new com.bytedance.sdk.openadsdk.core.download.control.AdDownloadHandler(context, adInfo, codeId);
    }
    public static com.bytedance.sdk.openadsdk.core.download.renderer.Renderer create(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String codeId) { return null; }
    public static com.bytedance.sdk.openadsdk.core.download.renderer.Renderer createForUrl(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, String identifier, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String codeId) { return null; }
}
