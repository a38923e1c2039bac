// Stand-in for the vivo ad SDK's container that reveals an ad's material with an animation.
package com.vivo.mobilead.unified.base.view.material.card;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class AnimationHolder extends FrameLayout {
    protected Animator.AnimatorListener animatorListener;
    protected boolean animationEnable = true;

    public AnimationHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationEnable(boolean enable) {
        this.animationEnable = enable;
    }

    public abstract void startProgressAnimation();

    public abstract void cancelProgressAnimation();

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        this.animatorListener = listener;
    }

    /** The holder shows this content alone. */
    public void setContent(android.view.View content) {
        removeAllViews();
        addView(content);
    }
}
