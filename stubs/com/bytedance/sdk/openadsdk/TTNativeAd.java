// Stand-in for the Pangle ad SDK class TTNativeAd (members from its callers).
package com.bytedance.sdk.openadsdk;

public class TTNativeAd {
    public TTNativeAd() {
    }
    public interface AdInteractionListener {
        void onAdClicked(android.view.View view, com.bytedance.sdk.openadsdk.bridge.ad.model.AdInteractionData data);
        void onAdCreativeClick(android.view.View view, com.bytedance.sdk.openadsdk.bridge.ad.model.AdInteractionData data);
        void onAdShow(com.bytedance.sdk.openadsdk.bridge.ad.model.AdInteractionData data);
    }
    public static class EasyPlayWidgetListener {
        public EasyPlayWidgetListener() {
        }
        public Object getEstimatedInteractionArea() { return null; }
        public void onCanRenderFail(org.json.JSONObject p0) {}
        public void onCanRenderSuccess(org.json.JSONObject p0) {}
        public void onClose() {}
        public void onInfo(org.json.JSONObject p0) {}
    }
    public static class ExpressRenderListener {
        public ExpressRenderListener() {
        }
        public void onRenderSuccess(android.view.View p0, float p1, float p2, boolean p3) {}
    }
}
