// Stand-in for the Pangle ad SDK class ExpressContainerRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class ExpressContainerRenderer {
    public ExpressContainerRenderer() {
    }
    public ExpressContainerRenderer(android.content.Context context, com.bytedance.sdk.openadsdk.core.nativeview.NativeExpressView2 expressView, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String adTypeName) {
    }
    public void bindActivity(android.app.Activity activity) {}
    public void dispatchInteractEvent(android.view.View view, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 eventData) {}
    public com.bytedance.sdk.openadsdk.core.renderer.api.Renderer getCurrentRenderer() { return null; }
    public void release() {}
    public void render(android.view.ViewGroup container, java.util.List<android.view.View> imageViews, java.util.List<android.view.View> clickViews, java.util.List<android.view.View> creativeViews, java.util.List<android.view.View> directDownloadViews, android.view.View view, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender interactionSender, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender renderCallback) {}
    public void setAdType(int adType) { this.vAdType = adType; }
    public void setDownloadListener(com.bytedance.sdk.openadsdk.core.renderer.api.DownloadEventListener downloadListener) { this.vDownloadListener = downloadListener; }
    public void setPrice(Double price) { this.vPrice = price; }
    public void setWidgetSender(com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableView widgetSender) { this.vWidgetSender = widgetSender; }
    private int vAdType;
    private com.bytedance.sdk.openadsdk.core.renderer.api.DownloadEventListener vDownloadListener;
    private Double vPrice;
    private com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableView vWidgetSender;
}
