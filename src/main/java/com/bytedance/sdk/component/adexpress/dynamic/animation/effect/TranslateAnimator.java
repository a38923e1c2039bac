/*
 * Animates a single property of the view from 0 to 360 over params.getDuration() seconds, with the
 * repeat, delay and interpolator applied by configure.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 从 0 到 360 的单属性动效
 */
public class TranslateAnimator extends BaseAnimator {

    public TranslateAnimator(View view, DynamicAttributes params) {
        super(view, params);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // The duration is truncated to whole milliseconds: 1.25 s gives 1250, and 0.0004 s gives
        // 0.
        ObjectAnimator animatorRotate = ObjectAnimator.ofFloat(this.view,
                decrypt_string.decrypt(new int[]{13103,93,64,91,78,91,70,64,65}),
                0, 360)
                .setDuration((int) (1000.0 * this.params.getDuration()));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animatorRotate));

        return animators;
    }
}
