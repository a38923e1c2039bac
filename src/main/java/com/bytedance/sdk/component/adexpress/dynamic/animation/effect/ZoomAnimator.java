/*
 * Moves the view between an offset of translateX and translateY dp and its rest position, using
 * two animators that are fed from the X and Y offsets and share one duration. By default the view
 * goes from the offset to 0; one matching direction value reverses this to go from 0 to the
 * offset. In right-to-left layouts only the horizontal values are negated.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdContextHolder;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.sdk.component.adexpress.image.ViewUtils;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 在偏移位置与原位置之间平移的动效
 */
public class ZoomAnimator extends BaseAnimator {

    public ZoomAnimator(View view, DynamicAttributes params) {
        super(view, params);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        float start1 = DisplayUtils.dpToPx(AdContextHolder.getContext(), this.params.getTranslateX());
        float start2 = DisplayUtils.dpToPx(AdContextHolder.getContext(), this.params.getTranslateY());
        float end1 = 0;
        float end2 = 0;

        String direction = this.params.getDirection();
        // This swap turns offset-to-zero into zero-to-offset for both values.
        if (decrypt_string.decrypt(new int[]{9098,248,239,252,239,248,249,239}).equals(direction)) {
            end1 = start1;
            end2 = start2;
            start1 = 0;
            start2 = 0;
        }

        // 从右到左布局时水平方向取反
        if (ViewUtils.isRtl(this.view.getContext())) {
            // Only the horizontal pair flips: a start of 30 px becomes -30 px, while the vertical
            // start is unchanged.
            start1 = -start1;
            end1 = -end1;
        }

        // The view is placed at the start values right away, so it sits there during any start
        // delay before the first frame.
        this.view.setTranslationX(start1);
        this.view.setTranslationY(start2);

        ObjectAnimator animatorTranslateX = ObjectAnimator.ofFloat(this.view,
                decrypt_string.decrypt(new int[]{59317,193,199,212,219,198,217,212,193,220,218,219,237}),
                start1, end1)
                .setDuration((int) (1000.0 * this.params.getDuration()));

        ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(this.view,
                decrypt_string.decrypt(new int[]{24438,2,4,23,24,5,26,23,2,31,25,24,47}),
                start2, end2)
                .setDuration((int) (1000.0 * this.params.getDuration()));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animatorTranslateX));
        animators.add(configure(animatorTranslateY));

        return animators;
    }
}
