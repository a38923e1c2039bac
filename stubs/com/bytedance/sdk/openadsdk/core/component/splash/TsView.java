// Stand-in for the Pangle ad SDK class TsView (members from its callers): the splash container
// that holds the ad's views and its skip, voice and logo controls.
package com.bytedance.sdk.openadsdk.core.component.splash;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class TsView extends FrameLayout {
    private final String codeId;
    private com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo;
    private com.bytedance.sdk.openadsdk.core.component.splash.express.SplashAdView attachedListener;
    private View.OnClickListener skipListener;
    private View.OnClickListener voiceListener;
    private View.OnTouchListener slideUpListener;
    private int countDownTime;
    private boolean showSuccess;

    public TsView(Context context, String codeId, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {
        super(context);
        this.codeId = codeId;
        this.adInfo = adInfo;
    }
    public void bindContent(Object renderMode, com.bytedance.sdk.openadsdk.core.render.ClickActionListener clickManager) {}
    public com.bytedance.sdk.openadsdk.core.component.splash.countdown.SplashCountdownView getCountDownView() { return null; }
    public Object getDislikeView() { return null; }
    public android.view.ViewGroup getEasyPlayableLayout() { return null; }
    public void refreshLayout() { requestLayout(); }
    public void setAdInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { this.adInfo = adInfo; }
    public void setAdlogoViewVisibility(int adlogoViewVisibility) {}
    public void setAttachedToWindowListener(com.bytedance.sdk.openadsdk.core.component.splash.express.SplashAdView attachedToWindowListener) { this.attachedListener = attachedToWindowListener; }
    public void setComplianceBarVisibility(int complianceBarVisibility) {}
    public void setCountDownTime(int countDownTime) { this.countDownTime = countDownTime; }
    public void setCountDownViewPosition(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {}
    public void setExpressView(com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView expressView) {}
    public void setIsShowSuccess(boolean isShowSuccess) { this.showSuccess = isShowSuccess; }
    public void setSkipIconVisibility(int skipIconVisibility) {}
    public void setSkipListener(View.OnClickListener skipListener) { this.skipListener = skipListener; }
    public void setSlideUpTouchListener(View.OnTouchListener slideUpTouchListener) { this.slideUpListener = slideUpTouchListener; setOnTouchListener(slideUpTouchListener); }
    public void setVideoViewVisibility(int videoViewVisibility) {}
    public void setVoiceViewImageDrawable(android.graphics.drawable.Drawable voiceViewImageDrawable) {}
    public void setVoiceViewListener(View.OnClickListener voiceViewListener) { this.voiceListener = voiceViewListener; }
    public static interface SplashViewListener {
        default void onMessage(android.os.Message message) {}
        default void onShowContent() {}
        default void onSkipIconHidden() {}
    }
}
