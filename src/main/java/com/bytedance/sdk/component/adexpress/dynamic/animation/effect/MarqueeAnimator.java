/*
 * Swings the view along one property through five keyframes, 0, +20 dp, 0, -20 dp and back to 0,
 * over params.getDuration() seconds, then passes the single animator through configure.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdContextHolder;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 往返摆动动效
 */
public class MarqueeAnimator extends BaseAnimator {

    public MarqueeAnimator(View view, DynamicAttributes params) {
        super(view, params);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // ObjectAnimator spaces the five values evenly, so a 2 s duration gives 500 ms per
        // segment; the 20 dp swing is fixed in the code and not read from params.
        ObjectAnimator animatorTranslate = ObjectAnimator.ofFloat(this.view,
                decrypt_string.decrypt(new int[]{5167,91,93,78,65,92,67,78,91,70,64,65,119}),
                0,
                DisplayUtils.dpToPx(AdContextHolder.getContext(), 20),
                0,
                -DisplayUtils.dpToPx(AdContextHolder.getContext(), 20),
                0)
                .setDuration((int) (1000.0 * this.params.getDuration()));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animatorTranslate));

        return animators;
    }
}
