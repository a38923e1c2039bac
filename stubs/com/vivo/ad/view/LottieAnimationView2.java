// Stand-in for the vivo ad SDK's Lottie view (no Lottie engine here: every composition load reports failure).
package com.vivo.ad.view;

import android.content.Context;
import android.widget.ImageView;

public class LottieAnimationView2 extends ImageView {
    private boolean loop;
    private OnCompositionLoadedListener listener;

    public interface OnCompositionLoadedListener {
        void onCompositionLoaded(boolean success);
    }

    public LottieAnimationView2(Context context) {
        super(context);
    }

    public void loop(boolean loop) {
        this.loop = loop;
    }

    public void loadAnimation(String path, String cacheKey) {
        post(() -> {
            if (listener != null) {
                listener.onCompositionLoaded(false);
            }
        });
    }

    public void setOnCompositionLoadedListener(OnCompositionLoadedListener listener) {
        this.listener = listener;
    }

    private int type;
    private boolean playing;
    private ShakeManager shakeManager;
    private com.vivo.mobilead.lottie.TextDelegate textDelegate;

    public void setType(int type) {
        this.type = type;
    }

    public void setShakeManager(ShakeManager shakeManager) {
        this.shakeManager = shakeManager;
    }

    public void setTextDelegate(com.vivo.mobilead.lottie.TextDelegate textDelegate) {
        this.textDelegate = textDelegate;
    }

    public void pauseAnimation() {
        playing = false;
    }

    public void resumeAnimation() {
        playing = true;
    }

    public void cancel() {
        playing = false;
    }
}
