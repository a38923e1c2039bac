// Stand-in for the vivo ad SDK's plain material holder: shows its content with a short fade.
package com.vivo.mobilead.unified.base.view.material.card;

import android.animation.ObjectAnimator;
import android.content.Context;

public class DefaultAnimationHolder extends AnimationHolder {
    private final float density;
    private ObjectAnimator animator;

    public DefaultAnimationHolder(Context context, float density) {
        super(context, null, 0);
        this.density = density;
    }

    /** Fades the content in; the listener hears the end (at once when animation is off). */
    @Override
    public void startProgressAnimation() {
        animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        animator.setDuration(animationEnable ? 300 : 0);
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        animator.start();
    }

    @Override
    public void cancelProgressAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
