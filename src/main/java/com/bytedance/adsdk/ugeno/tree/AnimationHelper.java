/*
 * Builds one ObjectAnimator per child entry of a NodeData2 spec, aims each at the target view, and
 * plays them all through a single AnimatorSet, either one after another or together. Each child
 * entry supplies duration, start delay, start and end values, repeat settings and interpolator,
 * but some spec-level fields (weight, label, interval) take precedence over the child's own. One
 * child type animates integer values through an ARGB evaluator; another records a color string
 * that drawRipple later paints as a translucent circle. setCenter has to run before drawRipple,
 * because the circle's center and radius come from the stored center.
 */
package com.bytedance.adsdk.ugeno.tree;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.adsdk.ugeno.util.GradientParser;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    /**
     * Created once in the constructor and shared: startAnimations fills and starts it, and
     * cancelAnimations cancels it.
     */
    private AnimatorSet animatorSet;

    private View target;

    private NodeData2 spec;

    /**
     * Taken from the format field of the child whose type matches the ripple name; drawRipple
     * draws nothing while this is null or empty.
     */
    private String rippleColor;

    /**
     * Half the measured width, set by setCenter; it stays 0 until then, so an earlier ripple would
     * be drawn at the origin with radius 0.
     */
    private int centerX;

    private int centerY;

    /**
     * Anti-aliased paint reused for every ripple; drawRipple resets its color and alpha on each
     * draw.
     */
    public Paint ripplePaint;

    public AnimationHelper(View target, NodeData2 spec) {
        this.target = target;
        this.spec = spec;
        animatorSet = new AnimatorSet();
        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
    }

    public void cancelAnimations() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Does nothing when the spec has no children, and null child entries are skipped.
     */
    public void startAnimations() {
        List<Animator> animators = new ArrayList<>();
        List<NodeData2.ChildItem> childItems = spec.getChildren();
        if (childItems != null && childItems.size() > 0) {
            for (final NodeData2.ChildItem c : childItems) {
                if (c == null) {
                    continue;
                }
                ObjectAnimator animator = new ObjectAnimator();
                // Duration comes from the child's delay field, while the start delay comes from
                // its sequence field further down.
                animator.setDuration(c.getDelay());
                // Two specific type names map to their own property names; any other type string
                // is used directly as the property name, so it must match a property setter on the
                // target view.
                if (TextUtils.equals(c.getType(), decrypt_string.decrypt(new int[]{30648, 204, 202, 217, 214, 203, 212, 217, 204, 221, 224}))) {
                    animator.setPropertyName(decrypt_string.decrypt(new int[]{63290, 78, 72, 91, 84, 73, 86, 91, 78, 83, 85, 84, 98}));
                } else if (TextUtils.equals(c.getType(), decrypt_string.decrypt(new int[]{4293, 177, 183, 164, 171, 182, 169, 164, 177, 160, 156}))) {
                    animator.setPropertyName(decrypt_string.decrypt(new int[]{23866, 78, 72, 91, 84, 73, 86, 91, 78, 83, 85, 84, 99}));
                } else {
                    animator.setPropertyName(c.getType());
                }
                animator.setStartDelay(c.getSequence());
                animator.setTarget(target);
                // For the color type, the height and padding fields are cast to int and used as
                // packed color values; the ArgbEvaluator set below blends them per channel rather
                // than as plain numbers.
                if (TextUtils.equals(c.getType(), decrypt_string.decrypt(new int[]{9949, 191, 188, 190, 182, 186, 175, 178, 168, 179, 185, 158, 178, 177, 178, 175}))) {
                    animator.setIntValues((int) c.getHeight(), (int) c.getPadding());
                    Log.d(decrypt_string.decrypt(new int[]{22595, 22, 4, 38, 45, 2, 45, 42, 46, 34, 55, 42, 44, 45}), decrypt_string.decrypt(new int[]{5395, 99, 127, 114, 106, 82, 125, 122, 126, 114, 103, 122, 124, 125, 41, 51, 117, 97, 124, 126, 51, 46, 51}) + c.getHeight() + decrypt_string.decrypt(new int[]{54063, 20, 15, 91, 64, 18 }) + c.getPadding());
                } else {
                    animator.setFloatValues(c.getHeight(), c.getPadding());
                }
                // A non-zero spec weight sets the repeat count of every child, and only a weight
                // of 0 lets each child's width decide. For example, weight 3 with child width 1
                // gives 3 repeats. The cast truncates, so 2.9 becomes 2.
                int repeatCount = (int) spec.getWeight();
                if (repeatCount != 0) {
                    animator.setRepeatCount((int) spec.getWeight());
                } else {
                    animator.setRepeatCount((int) c.getWidth());
                }
                if (TextUtils.equals(c.getType(), decrypt_string.decrypt(new int[]{9949, 191, 188, 190, 182, 186, 175, 178, 168, 179, 185, 158, 178, 177, 178, 175}))) {
                    animator.setEvaluator(new ArgbEvaluator());
                }
                // The spec label wins, and the child content is used only when the label is empty;
                // a match on the reverse name gives REVERSE, and anything else gives RESTART.
                String label = spec.getLabel();
                if (TextUtils.isEmpty(label)) {
                    label = c.getContent();
                }
                if (TextUtils.equals(label, decrypt_string.decrypt(new int[]{63695, 189, 170, 185, 170, 189, 188, 170}))) {
                    animator.setRepeatMode(ObjectAnimator.REVERSE);
                } else {
                    animator.setRepeatMode(ObjectAnimator.RESTART);
                }
                // A non-empty values array replaces the start and end values set above, always as
                // float values.
                if (c.getValues() != null && c.getValues().length > 0) {
                    animator.setFloatValues(c.getValues());
                }
                // For this type the pivot moves to the bottom center. It is posted so that it runs
                // after layout, when getWidth and getHeight return measured sizes.
                if (TextUtils.equals(c.getType(), decrypt_string.decrypt(new int[]{27913, 123, 102, 125, 104, 125, 96, 102, 103, 81}))) {
                    target.post(new Runnable() {
                        @Override
                        public void run() {
                            getTarget(AnimationHelper.this).setPivotX(getTarget(AnimationHelper.this).getWidth() / 2.0f);
                            getTarget(AnimationHelper.this).setPivotY(getTarget(AnimationHelper.this).getHeight());
                        }
                    });
                }
                if (TextUtils.equals(c.getType(), decrypt_string.decrypt(new int[]{59338, 184, 163, 186, 186, 166, 175}))) {
                    rippleColor = c.getFormat();
                }
                // getHint must not be null, because equals is called on it. A hint that matches no
                // name keeps the animator's default interpolator, and two different names both
                // give LinearInterpolator.
                String hint = c.getHint();
                if (hint.equals(decrypt_string.decrypt(new int[]{46327, 150, 148, 148, 146, 155, 146, 133, 150, 131, 146}))) {
                    animator.setInterpolator(new AccelerateInterpolator());
                } else if (hint.equals(decrypt_string.decrypt(new int[]{24754, 214, 215, 209, 215, 222, 215, 192, 211, 198, 215}))) {
                    animator.setInterpolator(new DecelerateInterpolator());
                } else if (hint.equals(decrypt_string.decrypt(new int[]{29806, 2, 7, 0, 11, 15, 28}))) {
                    animator.setInterpolator(new LinearInterpolator());
                } else if (hint.equals(decrypt_string.decrypt(new int[]{27752, 9, 11, 11, 13, 4, 13, 26, 9, 28, 13, 44, 13, 11, 13, 4, 13, 26, 9, 28, 13}))) {
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                } else if (hint.equals(decrypt_string.decrypt(new int[]{62024, 59, 60, 41, 38, 44, 41, 58, 44}))) {
                    animator.setInterpolator(new LinearInterpolator());
                }
                animators.add(animator);
            }
            // A non-zero interval becomes the set duration, which AnimatorSet applies to every
            // child and so overrides the per-child durations; 0 keeps them.
            if (spec.getInterval() != 0) {
                animatorSet.setDuration(spec.getInterval());
            }
            animatorSet.setStartDelay(spec.getTimestamp());
            // A matching text plays the animators in list order, one after another; otherwise they
            // all start together, each still waiting its own start delay.
            if (TextUtils.equals(spec.getText(), decrypt_string.decrypt(new int[]{15449, 42, 60, 40, 44, 60, 55, 45, 48, 56, 53, 53, 32}))) {
                animatorSet.playSequentially(animators);
            } else {
                animatorSet.playTogether(animators);
            }
            animatorSet.start();
        }
    }

    /**
     * Draws only when the ripple fraction is non-zero and a color is set. The radius is
     * min(centerX, centerY) * 2 * fraction: a 200x100 view gives center (100, 50), so a fraction
     * of 0.5 gives radius 50. Alpha 90 of 255 makes the circle translucent. Any throwable, such as
     * a color-parse failure or a parent that is not a ViewGroup, is logged and swallowed.
     */
    public void drawRipple(Canvas canvas, RippleState state) {
        try {
            if (state.getRipple() != 0f && !TextUtils.isEmpty(rippleColor)) {
                int color = GradientParser.parseColor(rippleColor);
                ripplePaint.setColor(color);
                ripplePaint.setAlpha(90);
                ((ViewGroup) target.getParent()).setClipChildren(true);
                canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) * 2 * state.getRipple(), ripplePaint);
            }
        } catch (Throwable e) {
            Log.d(decrypt_string.decrypt(new int[]{51299, 54, 36, 6, 13, 34, 13, 10, 14, 2, 23, 10, 12, 13}), decrypt_string.decrypt(new int[]{45947, 9, 18, 11, 11, 23, 30, 91, 26, 21, 18, 22, 26, 15, 18, 20, 21, 91, 30, 9, 9, 20, 9, 91}) + e.getMessage());
        }
    }

    public void setCenter(int measuredWidth, int measuredHeight) {
        // Integer division rounds down, so a width of 101 gives centerX 50.
        centerX = measuredWidth / 2;
        centerY = measuredHeight / 2;
    }

    /**
     * Static accessor that the posted pivot Runnable uses to reach the target view.
     */
    public static View getTarget(AnimationHelper animatorHelper) {
        return animatorHelper.target;
    }
}
