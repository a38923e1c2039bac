// Stand-in for the Pangle ad SDK class TsView (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public interface TsView {
    default void addView(com.bytedance.sdk.openadsdk.core.EmptyView p0) {}
    default void bindContent(Object p0, com.bytedance.sdk.openadsdk.core.render.ClickActionListener p1) {}
    default android.view.View getChildAt(int p0) { return null; }
    default boolean getChildCount() { return false; }
    default com.bytedance.sdk.openadsdk.core.component.splash.countdown.SplashCountdownView getCountDownView() { return null; }
    default Object getDislikeView() { return null; }
    default android.view.ViewGroup getEasyPlayableLayout() { return null; }
    default android.view.ViewParent getParent() { return null; }
    default void refreshLayout() {}
    default void removeAllViews() {}
    default void removeView(android.view.View p0) {}
    default void setAdInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) {}
    default void setAdlogoViewVisibility(int p0) {}
    default void setAttachedToWindowListener(SplashAdView p0) {}
    default void setComplianceBarVisibility(int p0) {}
    default void setCountDownTime(int p0) {}
    default void setCountDownViewPosition(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) {}
    default void setExpressView(com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView p0) {}
    default void setIsShowSuccess(boolean p0) {}
    default void setSkipIconVisibility(int p0) {}
    default Object setSkipListener(com.bytedance.sdk.openadsdk.core.component.splash.express.OnClickListener p0) { return null; }
    default void setSlideUpTouchListener(com.bytedance.sdk.openadsdk.core.component.splash.express.OnTouchListener p0) {}
    default void setVideoViewVisibility(int p0) {}
    default void setVoiceViewImageDrawable(android.graphics.drawable.Drawable p0) {}
    default Object setVoiceViewListener(com.bytedance.sdk.openadsdk.core.component.splash.express.OnClickListener p0) { return null; }
    public static interface SplashViewListener {
        default void cacheAdRequest(com.bytedance.sdk.openadsdk.api.splash.listener.RenderBridge p0) {}
        default com.bytedance.sdk.openadsdk.mediation.bridge.splash.manager.api.MediationNativeAd createMediationNativeAd() { return null; }
        default int getAdSlotType() { return 0; }
        default java.util.Map<String, Object> getExtraInfo() { return null; }
        default android.view.View getExtraView() { return null; }
        default int[] getSplashSize() { return null; }
        default void onMessage(android.os.Message p0) {}
        default void onShowContent() {}
        default void onSkipIconHidden() {}
        default void release() {}
        default void reportEcpm(Double p0) {}
        default void reportEcpmWithName(Double p0, String p1, String p2) {}
        default void setAdListener(com.bytedance.sdk.openadsdk.api.splash.listener.AdViewBridge p0) {}
        default void setContainerView(android.view.ViewGroup p0) {}
        default void setEcpm(Double p0) {}
        default void setInteractionListener(com.bytedance.sdk.openadsdk.bridge.splashcard.SplashClickEyeSender p0) {}
        default void setMediationListener(com.bytedance.sdk.openadsdk.bridge.splashcard.SplashAdSender p0) {}
        default void setNativeControl(com.bytedance.sdk.openadsdk.bridge.splashcard.SplashCardSender p0) {}
        default void tryResumeWaitingAd() {}
    }
}
