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
    public void bindContent(Object p0, com.bytedance.sdk.openadsdk.core.render.ClickActionListener p1) {}
    public com.bytedance.sdk.openadsdk.core.component.splash.countdown.SplashCountdownView getCountDownView() { return null; }
    public Object getDislikeView() { return null; }
    public android.view.ViewGroup getEasyPlayableLayout() { return null; }
    public void refreshLayout() { requestLayout(); }
    public void setAdInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { this.adInfo = p0; }
    public void setAdlogoViewVisibility(int p0) {}
    public void setAttachedToWindowListener(com.bytedance.sdk.openadsdk.core.component.splash.express.SplashAdView p0) { this.attachedListener = p0; }
    public void setComplianceBarVisibility(int p0) {}
    public void setCountDownTime(int p0) { this.countDownTime = p0; }
    public void setCountDownViewPosition(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) {}
    public void setExpressView(com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView p0) {}
    public void setIsShowSuccess(boolean p0) { this.showSuccess = p0; }
    public void setSkipIconVisibility(int p0) {}
    public void setSkipListener(View.OnClickListener p0) { this.skipListener = p0; }
    public void setSlideUpTouchListener(View.OnTouchListener p0) { this.slideUpListener = p0; setOnTouchListener(p0); }
    public void setVideoViewVisibility(int p0) {}
    public void setVoiceViewImageDrawable(android.graphics.drawable.Drawable p0) {}
    public void setVoiceViewListener(View.OnClickListener p0) { this.voiceListener = p0; }
    public static interface SplashViewListener {
        default void onMessage(android.os.Message p0) {}
        default void onShowContent() {}
        default void onSkipIconHidden() {}
    }
}
