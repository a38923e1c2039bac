/*
 * Stores the flip mode in a view tag, then returns one configured animator that moves a decrypted
 * custom float property of the view between 0 and 1, running in reverse when the layout direction
 * is right-to-left.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.bytedance.sdk.component.adexpress.image.ViewUtils;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻转动画效果
 */
public class FlipAnimator extends BaseAnimator {

    public FlipAnimator(View view, DynamicAttributes attributes) {
        super(view, attributes);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        // The view's own setter for the animated property reads the mode from this tag.
        view.setTag(2097610711, params.getFlipMode());
        float fromMirror = 0;
        float toMirror = 1;
        // In right-to-left layouts the range is reversed to 1→0 so that the flip mirrors the
        // reading direction.
        if(view!=null&& ViewUtils.isRtl(view.getContext())){
            fromMirror = 1;
            toMirror = 0;
        }
        // The duration converts from seconds to milliseconds, so 0.3 gives 300.
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofFloat(view, decrypt_string.decrypt(
                        new int[]{23819, 120, 99, 98, 101, 110, 93, 106, 103, 126, 110}),
                        fromMirror,
                        toMirror
                ).setDuration((int) (params.getDuration() * 1000.0));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(objectAnimator));
        return animators;
    }
}
