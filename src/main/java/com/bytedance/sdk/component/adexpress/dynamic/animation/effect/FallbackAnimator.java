/*
 * Moves the view along one property by up to bounceHeight dp, with the motion pattern chosen by
 * params.getBounceType(). createAnimators picks one of four builders, each of which adds a single
 * configured animator to the list; an unmatched type falls back to addBounceReset. getBounceType
 * must not return null, because equals is called on its result.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.AdContextHolder;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹跳动效
 */
public class FallbackAnimator extends BaseAnimator {

    public FallbackAnimator(View view, DynamicAttributes params) {
        super(view, params);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        ArrayList<ObjectAnimator> animators = new ArrayList<>();

        String bounceType = this.params.getBounceType();
        if (bounceType.equals(decrypt_string.decrypt(new int[]{30559, 61, 48, 43, 55}))) {
            addLinearRepeat(animators);
        } else if (bounceType.equals(decrypt_string.decrypt(new int[]{65349, 35, 42, 55, 50, 36, 55, 33, 54}))) {
            // addBounceTranslate adds no end listener, so the view keeps whatever offset the
            // animator leaves it at.
            addBounceTranslate(animators);
        } else if (bounceType.equals(decrypt_string.decrypt(new int[]{37729, 3, 0, 2, 10, 22, 0, 19, 5, 18}))) {
            addBounceUp(animators);
        } else {
            addBounceReset(animators);
        }

        return animators;
    }

    /**
     * 周期性线性往返运动
     */
    private void addLinearRepeat(List<ObjectAnimator> animators) {
        // The converted height is negated, so a positive bounceHeight gives a negative end value
        // for the animator.
        float y = -DisplayUtils.dpToPx(AdContextHolder.getContext(), this.params.getBounceHeight());
        // Each half trip gets half the duration, and the integer division truncates: 1.0 s gives
        // 500 ms, and 1.001 s also gives 500 ms.
        int duration = (int)(this.params.getDuration() * 1000.0) / 2;

        ObjectAnimator animatorUp = ObjectAnimator.ofFloat(this.view,
                decrypt_string.decrypt(new int[]{38064,196,194,209,222,195,220,209,196,217,223,222,233}),
                0, y).setDuration(duration);
        animatorUp.setInterpolator(new LinearInterpolator());
        animatorUp.setRepeatMode(ObjectAnimator.REVERSE);
        // Doubles the iteration count on the shared params before configure reads it, so each
        // iteration is an out-and-back pair: 3 becomes 6, which configure turns into a repeatCount
        // of 5. Zero stays zero and still repeats forever. The doubled value stays in params for
        // any later reader.
        this.params.setIterationCount(this.params.getIterationCount() * 2);

        animators.add(configure(animatorUp));
    }

    /**
     * 简单的振动效果
     */
    private void addBounceTranslate(List<ObjectAnimator> animators) {
        float y = -DisplayUtils.dpToPx(AdContextHolder.getContext(), this.params.getBounceHeight());

        ObjectAnimator animator = ObjectAnimator.ofFloat(this.view,
                decrypt_string.decrypt(new int[]{35527,179,181,166,169,180,171,166,179,174,168,169,158}),
                0, y)
                .setDuration((int) (1000.0 * this.params.getDuration()));
        animator.setInterpolator(new BounceInterpolator());

        animators.add(configure(animator));
    }

    /**
     * 弹跳结束后重置位置
     */
    private void addBounceReset(List<ObjectAnimator> animators) {
        float y = -DisplayUtils.dpToPx(AdContextHolder.getContext(), this.params.getBounceHeight());

        ObjectAnimator animator = ObjectAnimator.ofFloat(this.view,
                decrypt_string.decrypt(new int[]{27385,141,139,152,151,138,149,152,141,144,150,151,160}),
                0, y).setDuration((int) (1000.0 * this.params.getDuration()));
        animator.setInterpolator(new BounceInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Puts the view back at zero translation Y when the animation ends;
                // ValueAnimator.cancel also calls onAnimationEnd, so a cancel resets it too.
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animators.add(configure(animator));
    }

    /**
     * 弹跳向上移动，结束后复位
     */
    private void addBounceUp(List<ObjectAnimator> animators) {
        float y = -DisplayUtils.dpToPx(AdContextHolder.getContext(), this.params.getBounceHeight());

        ObjectAnimator animator = ObjectAnimator.ofFloat(this.view,
                decrypt_string.decrypt(new int[]{37183,75,77,94,81,76,83,94,75,86,80,81,102}),
                0, y).setDuration((int) (1000.0 * this.params.getDuration()));
        animator.setInterpolator(new BounceInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The same reset as in addBounceReset: after the last repeat, or after a cancel,
                // the view returns to zero translation Y.
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animators.add(configure(animator));
    }
}
