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
        public void onCanRenderFail(org.json.JSONObject renderFailInfo) {}
        public void onCanRenderSuccess(org.json.JSONObject renderSuccessInfo) {}
        public void onClose() {}
        public void onInfo(org.json.JSONObject info) {}
    }
    public static class ExpressRenderListener {
        public ExpressRenderListener() {
        }
        public void onRenderSuccess(android.view.View view, float width, float height, boolean renderFlag) {}
    }
}
