// Stand-in for the Pangle ad SDK class AdDisplayBridge (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api;

public class AdDisplayBridge extends com.bytedance.sdk.openadsdk.bridge.view.AdRenderInfo {
    public AdDisplayBridge() {
    }
    public void bindActivity(android.app.Activity activity, com.bytedance.sdk.openadsdk.dislike.sender.DislikeBridgeSender dialogListener) {}
    public void bindDialog(android.app.Dialog dialog, int[] location) {}
    public com.bytedance.sdk.openadsdk.bridge.api.view.VideoModelBridge getAdVideo() { return null; }
    public String getAppLink() { return null; }
    public com.bytedance.sdk.openadsdk.bridge.view.ControlBridge getControlBridge() { return null; }
    public String getDescription() { return null; }
    public com.bytedance.sdk.openadsdk.bridge.view.DislikeInfo getDislikeInfo(android.app.Activity activity) { return null; }
    public com.bytedance.sdk.openadsdk.bridge.view.DislikeInfo getDislikeInfo(android.app.Dialog dialog, int[] location) { return null; }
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
    public void onActivityChanged(android.app.Activity activity) {}
    public void recordInfo(String info) {}
    public void release() {}
    public void renderWithActivity(android.app.Activity activity, android.view.ViewGroup container, java.util.List<android.view.View> imageViews, java.util.List<android.view.View> clickViews, java.util.List<android.view.View> creativeViews, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender interactionSender, com.bytedance.sdk.openadsdk.mediation.binder.proto.bridge.info.MediationViewBinder viewBinder) {}
    public void renderWithFourListsAndView(android.view.ViewGroup container, java.util.List<android.view.View> imageViews, java.util.List<android.view.View> clickViews, java.util.List<android.view.View> creativeViews, java.util.List<android.view.View> directDownloadViews, android.view.View view, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender interactionSender) {}
    public void renderWithLists(android.view.ViewGroup container, java.util.List<android.view.View> clickViews, java.util.List<android.view.View> creativeViews, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender interactionSender) {}
    public void renderWithListsAndView(android.view.ViewGroup container, java.util.List<android.view.View> clickViews, java.util.List<android.view.View> creativeViews, android.view.View view, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender interactionSender) {}
    public void renderWithThreeListsAndView(android.view.ViewGroup container, java.util.List<android.view.View> imageViews, java.util.List<android.view.View> clickViews, java.util.List<android.view.View> creativeViews, android.view.View view, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender interactionSender) {}
    public void renderWithView(android.view.ViewGroup container, android.view.View clickView, com.bytedance.sdk.openadsdk.ag.sender.AdInteractionSender interactionSender) {}
    public void setActivity(android.app.Activity activity) { this.vActivity = activity; }
    public void setAdViewBridge(com.bytedance.sdk.openadsdk.bridge.api.listener.AdViewBridge adViewBridge) { this.vAdViewBridge = adViewBridge; }
    public void setExpressListener(com.bytedance.sdk.openadsdk.ag.sender.ExpressRenderSender expressListener) { this.vExpressListener = expressListener; }
    public void setPrice(Double price) { this.vPrice = price; }
    public void setRenderBridge(com.bytedance.sdk.openadsdk.bridge.api.listener.RenderBridge renderBridge) { this.vRenderBridge = renderBridge; }
    public void setWidgetSender(com.bytedance.sdk.openadsdk.ag.sender.EasyPlayWidgetSender widgetSender) { this.vWidgetSender = widgetSender; }
    public void startRender() {}
    public void trackPrice(Double priceDouble) {}
    public void trackPriceWithLabels(Double priceDouble, String campaign, String renderer) {}
    private android.app.Activity vActivity;
    private com.bytedance.sdk.openadsdk.bridge.api.listener.AdViewBridge vAdViewBridge;
    private com.bytedance.sdk.openadsdk.ag.sender.ExpressRenderSender vExpressListener;
    private Double vPrice;
    private com.bytedance.sdk.openadsdk.bridge.api.listener.RenderBridge vRenderBridge;
    private com.bytedance.sdk.openadsdk.ag.sender.EasyPlayWidgetSender vWidgetSender;
}
