/*
 * Stores the fade mode from the attributes in a view tag and returns one configured animator that
 * drives a decrypted custom float property of the view from 0 to 1 over the configured duration.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 淡入动画效果
 * 通过属性从0到1的变化来实现动画
 */
public class FadeAnimator extends BaseAnimator {

    public FadeAnimator(View view, DynamicAttributes attributes) {
        super(view, attributes);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        // Whatever setter the property name resolves to on the view reads its mode from this tag;
        // that setter lives on the view class, which is why the ObjectAnimatorBinding lint check
        // is suppressed.
        view.setTag(2097610709, params.getFadeMode());
        // The duration converts from seconds to milliseconds, so 1.2 gives 1200.
        ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(
                new int[]{55540, 153, 149, 134, 133, 129, 145, 145, 162, 149, 152, 129, 145}),
                0f, 1f).setDuration((int) (params.getDuration() * 1000.0));


        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(alphaObjectAnimator));
        return animators;
    }
}
