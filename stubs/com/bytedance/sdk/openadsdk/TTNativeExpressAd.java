// Stand-in for the Pangle ad SDK class TTNativeExpressAd (members from its callers).
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    default void destroy() {}
    default com.bytedance.sdk.openadsdk.TTAdDislike getDislikeDialog(android.app.Activity p0) { return null; }
    default com.bytedance.sdk.openadsdk.DislikeInfo getDislikeInfo() { return null; }
    /**
     * Always null in this stub; the Pangle SDK returns the express ad's view.
     */
    default android.view.View getExpressAdView() { return null; }
    default int getImageMode() { return 0; }
    default int getInteractionType() { return 0; }
    default java.util.Map<java.lang.String, java.lang.Object> getMediaExtraInfo() { return null; }
    default void registerClickableRects(org.json.JSONObject p0) {}
    /**
     * Does nothing in this stub, so no render callback ever fires; the Pangle SDK starts rendering
     * and reports success or failure to the listener.
     */
    default void render() {}
    default void setCanInterruptVideoPlay(boolean p0) {}
    default void setDislikeCallback(android.app.Activity p0, com.ae.ads.platform.thirdparty.csj.ad.DislikeInteractionCallback p1) {}
    default void setDislikeDialog(com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract p0) {}
    default void setDownloadListener(com.bytedance.sdk.openadsdk.TTAppDownloadListener p0) {}
    default void setExpressInteractionListener(AdInteractionListener p0) {}
    default void setExpressInteractionListener(ExpressAdInteractionListener p0) {}
    default void setSlideIntervalTime(int p0) {}
    default void setVideoAdListener(ExpressVideoAdListener p0) {}
    default void showInteractionExpressAd(android.app.Activity p0) {}
    default void unRegisterRects() {}
    default void uploadDislikeEvent(java.lang.String p0) {}
    public static class Ad {
        public Ad() {
        }
        public void destroy() {}
        public com.bytedance.sdk.openadsdk.TTAdDislike getDislikeDialog(android.app.Activity p0) { return null; }
        public com.bytedance.sdk.openadsdk.DislikeInfo getDislikeInfo() { return null; }
        public android.view.View getExpressAdView() { return null; }
        public int getImageMode() { return 0; }
        public int getInteractionType() { return 0; }
        public java.util.Map<java.lang.String, java.lang.Object> getMediaExtraInfo() { return null; }
        public void registerClickableRects(org.json.JSONObject p0) {}
        public void render() {}
        public void setCanInterruptVideoPlay(boolean p0) {}
        public void setDislikeCallback(android.app.Activity p0, com.ae.ads.platform.thirdparty.csj.ad.DislikeInteractionCallback p1) {}
        public void setDislikeDialog(com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract p0) {}
        public void setDownloadListener(com.bytedance.sdk.openadsdk.TTAppDownloadListener p0) {}
        public void setSlideIntervalTime(int p0) {}
        public void setVideoAdListener(ExpressVideoAdListener p0) {}
        public void showInteractionExpressAd(android.app.Activity p0) {}
        public void unRegisterRects() {}
        public void uploadDislikeEvent(java.lang.String p0) {}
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
