/*
 * Produces one configured animator that shakes the view by moving a decrypted float property
 * through five keyframes, from rest out to the shake distance on one side, back, and then to the
 * other side, over the configured duration.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 抖动动画效果
 * 通过多次往返的小幅度变化来实现抖动效果
 */
public class ShakeAnimator extends BaseAnimator {

    public ShakeAnimator(View view, DynamicAttributes attributes) {
        super(view, attributes);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // 用于抖动动画
        ObjectAnimator translateObjectAnimator = ObjectAnimator
                .ofFloat(
                        view,
                        decrypt_string.decrypt(new int[]{63914, 216, 197, 222, 203, 222, 195, 197, 196}),
                        0,
                        params.getShakeDistance(),
                        0,
                        -params.getShakeDistance(),
                        0
                )
                .setDuration((int) (params.getDuration() * 1000.0));

        // Only one animator is returned, with the same configure step the other effects use.
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(translateObjectAnimator));
        return animators;
    }
}
