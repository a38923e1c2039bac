/*
 * Pairs an action config with the Android ValueAnimator built for it, and defines the base builder
 * that turns an action and a component into such a pair. Subclasses supply only the
 * PropertyValuesHolders. buildAnimator wraps them in an ObjectAnimator that targets the component
 * and applies timing, repeat and interpolation from the action. The holder also lets callers seek
 * the animator directly to a fraction.
 */
package com.qq.e.dl.animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Build;

import com.common.decrypt_string;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.template.ActionType;

public class AnimatorHolder {

    private static final boolean needsFractionWorkaround = Build.VERSION.SDK_INT < Build.VERSION_CODES.N;

    public final ValueAnimator animator;
    public final ActionType config;
    private float fraction = 0;
    public boolean started = false;

    public AnimatorHolder(ActionType config, ValueAnimator animator) {
        this.config = config;
        this.animator = animator;
    }

    public void setFraction(float fraction) {
        // A repeated call with the same fraction returns before touching the animator.
        if (this.fraction == fraction) {
            return;
        }
        this.fraction = fraction;
        // Below Android N, a whole-number fraction above 1 is clamped to 1 when the action snaps
        // to end or the number is odd; 3.0 becomes 1, while 2.0 passes through unless snapping
        // applies. The stored field keeps the unclamped value.
        if (needsFractionWorkaround && fraction > 1 && ((int) fraction == fraction)
                && (config.isSnapToEnd() || ((int) fraction) % 2 == 1)) {
            fraction = 1;
        }
        animator.setCurrentFraction(fraction);
    }

    public static abstract class AnimationBuilder {

        public String name = decrypt_string.decrypt(new int[]{61218,102,110,15,99,76,75,79,67,86,75,77,76,15,96,87,75,78,70,71,80});

        public AnimatorHolder buildAnimator(ActionType action, Component component) {
            if (action == null || component == null) {
                return null;
            }
            PropertyValuesHolder[] holders;
            if ((holders = createHolders(action)) == null || holders.length <= 0) {
                return null;
            }

            ValueAnimator animator;
            // In object-animator mode, the action's repeat count and repeat mode are applied as
            // given and no start delay is set. Otherwise the start delay is applied and repeats
            // are set up below.
            if (ValueStore.useObjectAnimator) {
                animator = new ObjectAnimator();
                animator.setValues(holders);
                animator.setTarget(component);
                animator.setDuration(action.duration);
                animator.setRepeatCount(action.repeatCount);
                animator.setRepeatMode(action.repeatMode);
                animator.setInterpolator(InterpolatorFactory.create(action));
            } else {
                animator = new ObjectAnimator();
                animator.setValues(holders);
                animator.setTarget(component);
                animator.setStartDelay(action.startDelay);
                animator.setDuration(action.duration);
                animator.setInterpolator(InterpolatorFactory.create(action));
                // When both the loop count and the repeat count are positive, repetition is driven
                // by a RepeatListener instead of the animator's own repeat count.
                if (action.loopCount > 0 && action.repeatCount > 0) {
                    animator.addListener(new RepeatListener(action));
                } else {
                    // 0: 不循环 -1: 无限循环
                    int repeatCount = action.repeatCount;
                    // Any negative count maps to INFINITE, so -1 loops forever and 0 plays once.
                    if (repeatCount < 0) {
                        repeatCount = ObjectAnimator.INFINITE;
                    }
                    animator.setRepeatCount(repeatCount);
                    if (action.isReverse()) {
                        animator.setRepeatMode(ObjectAnimator.REVERSE);
                    }
                }
            }
            return new AnimatorHolder(action, animator);
        }

        public abstract PropertyValuesHolder[] createHolders(ActionType action);
    }
}
