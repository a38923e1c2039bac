/*
 * Plays two animators together on the view, over params.getDuration() seconds: one runs from the
 * layout width down to 0, and the other from 0 to 1.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑入动效
 */
public class ScaleAnimator extends BaseAnimator {

    public ScaleAnimator(View view, DynamicAttributes params) {
        super(view, params);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        int width = this.view.getLayoutParams().width;
        // Pre-offsets translationX by the same layoutParams width that the first animator starts
        // from, so the view is not drawn at rest during any start delay; getLayoutParams must
        // return a non-null value here.
        this.view.setTranslationX(width);

        ObjectAnimator animatorTranslate = ObjectAnimator.ofFloat(this.view,
                decrypt_string.decrypt(new int[]{52781,89,95,76,67,94,65,76,89,68,66,67,117}),
                width, 0)
                .setDuration((int) (1000.0 * this.params.getDuration()));

        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(this.view,
                decrypt_string.decrypt(new int[]{56226,195,206,210,202,195}),
                0, 1)
                .setDuration((int) (1000.0 * this.params.getDuration()));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animatorTranslate));
        // Both animators go through configure, so they share the same delay, repeat and
        // interpolator settings.
        animators.add(configure(animatorAlpha));

        return animators;
    }
}
