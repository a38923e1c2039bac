// Stand-in for the Pangle ad SDK class AdDisplayBridge (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api;

public class AdDisplayBridge extends com.bytedance.sdk.openadsdk.bridge.view.AdRenderInfo {
    public AdDisplayBridge() {
    }
    public void bindActivity(android.app.Activity p0, com.bytedance.sdk.openadsdk.dislike.sender.DislikeBridgeSender p1) {}
    public void bindDialog(android.app.Dialog p0, int[] p1) {}
    public com.bytedance.sdk.openadsdk.bridge.api.view.VideoModelBridge getAdVideo() { return null; }
    public String getAppLink() { return null; }
    public com.bytedance.sdk.openadsdk.bridge.view.ControlBridge getControlBridge() { return null; }
    public String getDescription() { return null; }
    public com.bytedance.sdk.openadsdk.bridge.view.DislikeInfo getDislikeInfo(android.app.Activity p0) { return null; }
    public com.bytedance.sdk.openadsdk.bridge.view.DislikeInfo getDislikeInfo(android.app.Dialog p0, int[] p1) { return null; }
    public com.bytedance.sdk.openadsdk.bridge.view.DataListBridge getDislikeModel() { return null; }
    public int getDisplayStyle() { return 0; }
    public int getDrawableCount() { return 0; }
    public java.util.Map<String, Object> getExtraMap() { return null; }
    public com.bytedance.sdk.openadsdk.bridge.api.view.ImageInfo getIconInfo() { return null; }
    public com.bytedance.sdk.openadsdk.bridge.api.view.ImageInfo getImageInfo() { return null; }
    public java.util.List<com.bytedance.sdk.openadsdk.bridge.api.view.ImageInfo> getImageList() { return null; }
    public int getInteractionType() { return 0; }
    public android.graphics.Bitmap getLogoBitmap() { return null; }
    public int getMaterialType() { return 0; }
    public int getMaxCount() { return 0; }
    public com.bytedance.sdk.openadsdk.mediation.api.proto.bridge.info.MediationBannerInfo getMediationInfo() { return null; }
    public String getTitle() { return null; }
    public String getTitleFromModel() { return null; }
    public android.view.View getView() { return null; }
    public void onActivityChanged(android.app.Activity p0) {}
    public void recordInfo(String p0) {}
    public void release() {}
    public void renderWithActivity(android.app.Activity p0, android.view.ViewGroup p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, java.util.List<android.view.View> p4, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender p5, com.bytedance.sdk.openadsdk.mediation.binder.proto.bridge.info.MediationViewBinder p6) {}
    public void renderWithFourListsAndView(android.view.ViewGroup p0, java.util.List<android.view.View> p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, java.util.List<android.view.View> p4, android.view.View p5, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender p6) {}
    public void renderWithLists(android.view.ViewGroup p0, java.util.List<android.view.View> p1, java.util.List<android.view.View> p2, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender p3) {}
    public void renderWithListsAndView(android.view.ViewGroup p0, java.util.List<android.view.View> p1, java.util.List<android.view.View> p2, android.view.View p3, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender p4) {}
    public void renderWithThreeListsAndView(android.view.ViewGroup p0, java.util.List<android.view.View> p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, android.view.View p4, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender p5) {}
    public void renderWithView(android.view.ViewGroup p0, android.view.View p1, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender p2) {}
    public void setActivity(android.app.Activity p0) { this.vActivity = p0; }
    public void setAdViewBridge(com.bytedance.sdk.openadsdk.bridge.api.listener.AdViewBridge p0) { this.vAdViewBridge = p0; }
    public void setExpressListener(com.bytedance.sdk.openadsdk.ag.sender.ExpressRenderSender p0) { this.vExpressListener = p0; }
    public void setPrice(Double p0) { this.vPrice = p0; }
    public void setRenderBridge(com.bytedance.sdk.openadsdk.bridge.api.listener.RenderBridge p0) { this.vRenderBridge = p0; }
    public void setWidgetSender(com.bytedance.sdk.openadsdk.ag.sender.EasyPlayWidgetSender p0) { this.vWidgetSender = p0; }
    public void startRender() {}
    public void trackPrice(Double p0) {}
    public void trackPriceWithLabels(Double p0, String p1, String p2) {}
    private android.app.Activity vActivity;
    private com.bytedance.sdk.openadsdk.bridge.api.listener.AdViewBridge vAdViewBridge;
    private com.bytedance.sdk.openadsdk.ag.sender.ExpressRenderSender vExpressListener;
    private Double vPrice;
    private com.bytedance.sdk.openadsdk.bridge.api.listener.RenderBridge vRenderBridge;
    private com.bytedance.sdk.openadsdk.ag.sender.EasyPlayWidgetSender vWidgetSender;
}
