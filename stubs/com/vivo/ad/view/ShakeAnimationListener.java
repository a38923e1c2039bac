// Stand-in for the vivo ad SDK's shake callback that plays the animation and reports the shake click.
package com.vivo.ad.view;

import android.content.Context;

import com.vivo.mobilead.unified.base.lottie.ClickListener;
import com.vivo.mobilead.unified.base.lottie.view.LottieView;

public class ShakeAnimationListener {
    private final ShakeManager shakeManager;
    private final LottieAnimationView2 animationView;
    private final LottieView lottieView;
    private final ClickListener clickListener;
    private final boolean autoDownload;

    public ShakeAnimationListener(Context context, ShakeManager shakeManager, LottieAnimationView2 animationView,
                                  Object extra, LottieView lottieView, ClickListener clickListener, boolean autoDownload) {
        this.shakeManager = shakeManager;
        this.animationView = animationView;
        this.lottieView = lottieView;
        this.clickListener = clickListener;
        this.autoDownload = autoDownload;
    }
}
