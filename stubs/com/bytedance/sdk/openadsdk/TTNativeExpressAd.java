// Stand-in for the Pangle ad SDK class TTNativeExpressAd (members from its callers).
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    default void destroy() {}
    default com.bytedance.sdk.openadsdk.TTAdDislike getDislikeDialog(android.app.Activity activity) { return null; }
    default com.bytedance.sdk.openadsdk.DislikeInfo getDislikeInfo() { return null; }
    default android.view.View getExpressAdView() { return null; }
    default int getImageMode() { return 0; }
    default int getInteractionType() { return 0; }
    default java.util.Map<java.lang.String, java.lang.Object> getMediaExtraInfo() { return null; }
    default void registerClickableRects(org.json.JSONObject clickableRects) {}
    default void render() {}
    default void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {}
    default void setDislikeCallback(android.app.Activity activity, com.ae.ads.platform.thirdparty.csj.ad.DislikeInteractionCallback callback) {}
    default void setDislikeDialog(com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract dislikeDialog) {}
    default void setDownloadListener(com.bytedance.sdk.openadsdk.TTAppDownloadListener downloadListener) {}
    default void setExpressInteractionListener(AdInteractionListener expressInteractionListener) {}
    default void setExpressInteractionListener(ExpressAdInteractionListener expressInteractionListener) {}
    default void setSlideIntervalTime(int slideIntervalTime) {}
    default void setVideoAdListener(ExpressVideoAdListener videoAdListener) {}
    default void showInteractionExpressAd(android.app.Activity activity) {}
    default void unRegisterRects() {}
    default void uploadDislikeEvent(java.lang.String event) {}
    public static class Ad {
        public Ad() {
        }
        public void destroy() {}
        public com.bytedance.sdk.openadsdk.TTAdDislike getDislikeDialog(android.app.Activity activity) { return null; }
        public com.bytedance.sdk.openadsdk.DislikeInfo getDislikeInfo() { return null; }
        public android.view.View getExpressAdView() { return null; }
        public int getImageMode() { return 0; }
        public int getInteractionType() { return 0; }
        public java.util.Map<java.lang.String, java.lang.Object> getMediaExtraInfo() { return null; }
        public void registerClickableRects(org.json.JSONObject clickableRects) {}
        public void render() {}
        public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {}
        public void setDislikeCallback(android.app.Activity activity, com.ae.ads.platform.thirdparty.csj.ad.DislikeInteractionCallback callback) {}
        public void setDislikeDialog(com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract dislikeDialog) {}
        public void setDownloadListener(com.bytedance.sdk.openadsdk.TTAppDownloadListener downloadListener) {}
        public void setSlideIntervalTime(int slideIntervalTime) {}
        public void setVideoAdListener(ExpressVideoAdListener videoAdListener) {}
        public void showInteractionExpressAd(android.app.Activity activity) {}
        public void unRegisterRects() {}
        public void uploadDislikeEvent(java.lang.String event) {}
    }
    interface ExpressAdInteractionListener {
        void onAdClicked(android.view.View view, int type);
        void onAdShow(android.view.View view, int type);
        void onRenderFail(android.view.View view, String msg, int code);
        void onRenderSuccess(android.view.View view, float width, float height);
    }
    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
    interface ExpressVideoAdListener {
        void onVideoLoad();
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay();
        void onVideoAdPaused();
        void onVideoAdContinuePlay();
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete();
        void onClickRetry();
    }
}
