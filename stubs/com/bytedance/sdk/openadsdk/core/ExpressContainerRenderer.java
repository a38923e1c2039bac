// Stand-in for the Pangle ad SDK class ExpressContainerRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class ExpressContainerRenderer {
    public ExpressContainerRenderer() {
    }
    public ExpressContainerRenderer(android.content.Context p0, com.bytedance.sdk.openadsdk.core.nativeview.NativeExpressView2 p1, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p2, String p3) {
    }
    public void bindActivity(android.app.Activity p0) {}
    public void dispatchInteractEvent(android.view.View p0, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 p1) {}
    public com.bytedance.sdk.openadsdk.core.renderer.api.Renderer getCurrentRenderer() { return null; }
    public void release() {}
    public void render(android.view.ViewGroup p0, java.util.List<android.view.View> p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, java.util.List<android.view.View> p4, android.view.View p5, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender p6, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender p7) {}
    public void setAdType(int p0) { this.vAdType = p0; }
    public void setDownloadListener(com.bytedance.sdk.openadsdk.core.renderer.api.DownloadEventListener p0) { this.vDownloadListener = p0; }
    public void setPrice(Double p0) { this.vPrice = p0; }
    public void setWidgetSender(com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableView p0) { this.vWidgetSender = p0; }
    private int vAdType;
    private com.bytedance.sdk.openadsdk.core.renderer.api.DownloadEventListener vDownloadListener;
    private Double vPrice;
    private com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableView vWidgetSender;
}
