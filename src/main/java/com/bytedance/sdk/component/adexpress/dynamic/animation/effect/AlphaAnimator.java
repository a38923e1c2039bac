/*
 * Builds one fade animation for the view: the start and end alpha arrive as percentages and are
 * scaled to fractions, then may be swapped depending on the initial state and focus. The view is
 * set to the start value before the single configured ObjectAnimator is returned.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 透明度动画效果
 * 通过透明度的变化来实现淡入淡出效果
 */
public class AlphaAnimator extends BaseAnimator {

    public AlphaAnimator(View view, DynamicAttributes attributes) {
        super(view, attributes);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // Percent to fraction: a start of 40 and an end of 100 give 0.4 and 1.0.
        float fromAlpha = params.getStartAlpha() / 100.0f;
        float toAlpha = params.getEndAlpha() / 100.0f;
        // 满足初始状态条件时交换起止透明度
        String varInitStates = params.getInitState();
        if (decrypt_string.decrypt(new int[]{17168, 98, 117, 102, 117, 98, 99, 117}).equals(varInitStates)) {
            // The swap runs only when the initial state matches the decrypted constant and focus
            // is zero or below, so 0.4→1.0 becomes 1.0→0.4.
            if (params.getFocus() <= 0) {
                float temp = toAlpha;
                toAlpha = fromAlpha;
                fromAlpha = temp;
            }
        }


        // Applying the start value here means the view already shows it before the animator
        // begins.
        view.setAlpha(fromAlpha);
        // The duration is given in seconds and converted to milliseconds, so 0.5 becomes 500.
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofFloat(
                        view,
                        decrypt_string.decrypt(new int[]{5584, 177, 188, 160, 184, 177}),
                        fromAlpha,
                        toAlpha
                )
                .setDuration((int) (params.getDuration() * 1000.0));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(objectAnimator));
        return animators;
    }
}
